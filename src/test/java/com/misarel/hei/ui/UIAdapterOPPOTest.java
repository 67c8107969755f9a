/*
 * Exercises UIAdapterOPPO's exit, community, update and review entries against the GameCenterSDK
 * stub and Robolectric's package-manager and activity shadows. installMarket registers fake store
 * packages with chosen version codes, so openReview's choice of store shows in the intent it
 * starts.
 */
package com.misarel.hei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.misarel.hei.basic.SdkConfigOPPO;
import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UIAdapterOPPOTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UIAdapterOPPO adapter = new UIAdapterOPPO();

    private void installMarket(String packageName, long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(versionCode);
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void exitReportsExitWithAndWithoutInit() {
        List<String> results = new ArrayList<>();
        adapter.exit(activity, (status, code, msg) -> results.add(status + "," + code + "," + msg));
        // With the static INIT flag turned off, exit still reports status 1 and code 0 with an
        // empty message.
        SdkConfigOPPO.INIT = false;
        adapter.exit(activity, (status, code, msg) -> results.add(status + "," + code + "," + msg));
        assertEquals("[1,0,, 1,0,]", results.toString());
    }

    @Test
    public void communityAndUpdateAskTheSdk() {
        // The stub singleton's counter can carry over from other calls, so the check is made
        // relative to its value before this call.
        int before = GameCenterSDK.getInstance().communityRequests;
        adapter.openCommunity(activity, null);
        assertEquals(before + 1, GameCenterSDK.getInstance().communityRequests);
        adapter.appUpdate(activity);
        // The stub's getNewestVersionCode always fails, so appUpdate's outcome is read from the
        // log lines under the HeSDK tag.
        assertTrue(ShadowLog.getLogsForTag("HeSDK").stream().anyMatch(l -> l.msg.startsWith("[UIOPPO] 无更新")));
    }

    @Test
    public void reviewOpensOnlyMarketsFromVersion84000() {
        // 84000 is the cut-off: com.heytap.market at exactly 84000 qualifies and com.oppo.market
        // at 83999 does not, so exactly one launch is expected.
        installMarket("com.heytap.market", 84000);
        installMarket("com.oppo.market", 83999);
        adapter.openReview(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(100, started.requestCode);
        assertEquals("com.heytap.market", intent.getPackage());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The oaps URI hands the game's own package name to the store's comment page.
        assertEquals("oaps://mk/developer/comment?pkg=" + activity.getPackageName(), intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT));
        // No second launch shows that the 83999 store was skipped rather than opened as well.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
