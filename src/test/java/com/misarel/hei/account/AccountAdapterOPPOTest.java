/*
 * Exercises AccountAdapterOPPO under Robolectric against the GameCenterSDK instance, whose ssoid,
 * token, lastReport and verifiedAge fields the tests read or set. Callback results are appended as
 * text to a list, so each test can compare the whole sequence with one assertEquals. JUnit builds
 * a new test object per method, so activity, adapter and results start fresh. SdkConfigOPPO.INIT
 * is static and carries over between tests.
 */
package com.misarel.hei.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.misarel.hei.adapter.callback.ChannelSDKLoginCallback;
import com.misarel.hei.adapter.entity.AntiAddictInfo;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.basic.SdkConfigOPPO;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountAdapterOPPOTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AccountAdapterOPPO adapter = new AccountAdapterOPPO();
    private final GameCenterSDK sdk = GameCenterSDK.getInstance();
    private final List<String> results = new ArrayList<>();

    /**
     * Login and failure are recorded as "login uid token other" and "failed code msg". Switch and
     * limit notices are ignored.
     */
    private final ChannelSDKLoginCallback loginCallback = new ChannelSDKLoginCallback() {
        public void onLogin(String uid, String token, String other) {
            results.add("login " + uid + " " + token + " " + other);
        }

        public void onFailed(int errorCode, String msg) {
            results.add("failed " + errorCode + " " + msg);
        }

        public void onSwitch(String uid, String token, String other) {
        }

        public void onLimitNotify(AntiAddictInfo limitInfo) {
        }
    };

    @Test
    public void loginInitsIfNeededAndGivesSsoidAsUidWithToken() {
        // INIT is static and may still be true from an earlier test, so it is reset to make login
        // take the initialisation path.
        SdkConfigOPPO.INIT = false;
        // login returns false here, against true in loginFailures when there is no network. The
        // result itself arrives through the callback.
        assertEquals(false, adapter.login(activity, false, "", loginCallback));
        assertTrue(SdkConfigOPPO.INIT);
        // The uid is the SDK's ssoid and other is empty, which leaves the trailing space.
        assertEquals("login " + sdk.ssoid + " " + sdk.token + " ", results.get(0));
        assertEquals("YOUR_OPPO_APP_KEY", adapter.getChannelAppId());
    }

    @Test
    public void loginFailures() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, login returns true and reports code 4 with "network error".
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(adapter.login(activity, false, "", loginCallback));
        // Restoring the network makes the second failure come from the SDK, not from connectivity.
        shadowOf(cm).setActiveNetworkInfo(network);
        // An SDK initialised without a secret refuses to sign in.
        GameCenterSDK.init("", activity);
        adapter.login(activity, false, "", loginCallback);
        // Both failures land in the shared list in call order.
        assertEquals("[failed 4 network error, failed 0 sdk not initialised]", results.toString());
    }

    @Test
    public void submitUserReportsRole() {
        UserInfo user = new UserInfo();
        user.setUserID("u1");
        user.setUserName("Hero");
        user.setLevel("12");
        user.setGameZoneId("z1");
        user.setGameZoneName("Zone One");
        adapter.submitUser(activity, user);
        ReportUserGameInfoParam p = sdk.lastReport;
        // roleLevel goes through String.valueOf, so "12" has been converted from the string in
        // UserInfo. vipLevel has no UserInfo source and is reported as "default".
        assertEquals("u1 Hero 12 z1 Zone One default",
                String.join(" ", p.roleId, p.roleName, String.valueOf(p.roleLevel), p.realmId, p.realmName, p.vipLevel));
    }

    @Test
    public void verifiedInfoSplitsMinorAdultAndFailure() {
        // Ages 17 and 18 sit either side of the adult cutoff, and null makes the query fail.
        for (Integer age : new Integer[]{17, 18, null}) {
            sdk.verifiedAge = age;
            // getVerifiedInfo returns true in every case, including the failed one.
            assertTrue(adapter.getVerifiedInfo(activity, new UserInfo(),
                    (verified, adult, a) -> results.add(verified + " " + adult + " " + a)));
        }
        // 17 gives adult 0, 18 gives adult 1, and null reports verified false with adult 0 and age
        // 0, matching the ChannelSDKVerifiedCallback contract.
        assertEquals("[true 0 17, true 1 18, false 0 0]", results.toString());
    }
}
