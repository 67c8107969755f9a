/*
 * Checks, under Robolectric, the start-up that HeSDKApplication performs as the test Application,
 * and its private choice of HTTP DNS. The first test only reads state left behind by app creation:
 * the initialised flag, the crash handler, a stored session id, the config values and the
 * data-collection environment singleton. The second test reaches the private getHttpDns through
 * reflection and changes fields on the shared HeSDKBuilder singleton between calls.
 */
package com.misarel.hei.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.gsp.android.HeHttpDns;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.hei.android.crash.CrashUpload;
import com.misarel.hei.android.kv.HeKV;
import com.misarel.hei.basic.SdkConfigOPPO;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

// Each test class runs in a JVM of its own; the app initialises in the first test's Application,
// so the start test goes first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HeSDKApplicationTest {

    @Test
    public void a_appStartInitialisesMainProcessFromConfig() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HeSDKApplication);
        assertTrue(HeSDKApplication.isAppInitialized());
        assertEquals(app.getPackageName(), HeSDKApplication.getCurrentProcessName(app));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashUpload);
        // A missing session_id falls back to the empty default and fails, so this proves start-up
        // stored one in the HeKV preferences.
        assertFalse(app.getSharedPreferences(HeKV.PREFS_NAME, Context.MODE_PRIVATE).getString("session_id", "").isEmpty());
        assertEquals("YOUR_OPPO_APP_KEY", SdkConfigOPPO.APP_KEY);
        assertEquals("YOUR_OPPO_APP_SECRET", SdkConfigOPPO.APP_SECRET);
        assertTrue(SdkConfigOPPO.INIT);
        BasicEnvironment env = GspDcAgent.getInstance().getEnvironment();
        assertSame(BasicEnvironment.getInstance(), env);
        // The five environment fields are joined with | so that one assertion checks them all in
        // this order: app id, server node, platform, sub-platform and server name.
        assertEquals("100001|cn|android|oppo|dev",
                String.join("|", env.dcAppId, env.serverNode, env.platform, env.subPlatform, env.serverName));
        assertNull(env.httpDns);
    }

    @Test
    public void httpDnsNeedsBothIdAndEncryptType() throws Exception {
        // getHttpDns is private, so it is fetched by reflection and invoked on the running
        // Application instance.
        Method getHttpDns = HeSDKApplication.class.getDeclaredMethod("getHttpDns");
        getHttpDns.setAccessible(true);
        Application app = RuntimeEnvironment.getApplication();
        HeSDKBuilder builder = HeSDKBuilder.getInstance();
        builder.dnsId = "dns-1";
        // Trace: an id alone gives null, an id plus an encryption type gives a HeHttpDns, and
        // resetting the id to empty gives null again, so an empty id counts as absent.
        assertNull(getHttpDns.invoke(app));
        builder.dnsEncryptType = "aes";
        assertTrue(getHttpDns.invoke(app) instanceof HeHttpDns);
        builder.dnsId = "";
        assertNull(getHttpDns.invoke(app));
    }
}
