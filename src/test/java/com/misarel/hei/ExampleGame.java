/*
 * Walks through a game's use of the channel adapters in one Robolectric test that prints each
 * outcome with a "[game]" prefix instead of asserting. The steps are: channel block lookup, login,
 * role report, real-name query, payment, push registration and message delivery, then the exit,
 * community, update and review screens. Every step reuses the same Activity, and the role steps
 * share one UserInfo.
 */
package com.misarel.hei;

import android.app.Activity;

import com.heytap.msp.push.mode.DataMessage;
import com.misarel.gsp.android.dc.utils.walle.ChannelReader;
import com.misarel.hei.account.AccountAdapterOPPO;
import com.misarel.hei.adapter.callback.ChannelSDKLoginCallback;
import com.misarel.hei.adapter.entity.AntiAddictInfo;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.pay.PayAdapterOPPO;
import com.misarel.hei.push.AppPushMessageService;
import com.misarel.hei.push.PushAdapterOPPO;
import com.misarel.hei.ui.UIAdapterOPPO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, played on the host that Robolectric provides: mvn -q test -Dtest=ExampleGame -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * Prints to standard output so the flow can be followed in the test log. Nothing here checks
     * values.
     */
    private static void say(String line) {
        System.out.println("[game] " + line);
    }

    @Test
    public void play() {
        // setup drives the Activity through create, start and resume, so every adapter call gets a
        // resumed Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        say("channel block: " + ChannelReader.getApkV2ChannelInfo(activity));

        AccountAdapterOPPO account = new AccountAdapterOPPO();
        // The anonymous class fills all four ChannelSDKLoginCallback methods. Only login and
        // failure print.
        account.login(activity, false, "", new ChannelSDKLoginCallback() {
            public void onLogin(String uid, String token, String other) {
                say("login: uid=" + uid + " token=" + token);
            }

            public void onFailed(int errorCode, String msg) {
                say("login failed: " + errorCode + " " + msg);
            }

            public void onSwitch(String uid, String token, String other) {
            }

            public void onLimitNotify(AntiAddictInfo limitInfo) {
            }
        });
        UserInfo user = new UserInfo();
        user.setUserID("role-1");
        user.setUserName("Hero");
        user.setLevel("10");
        user.setGameZoneId("1");
        user.setGameZoneName("Zone 1");
        // The same UserInfo is reused for the real-name query and the payment below.
        account.submitUser(activity, user);
        say("role reported: " + user.getUserName());
        // ChannelSDKVerifiedCallback has a single method, so a lambda stands in for it.
        account.getVerifiedInfo(activity, user, (verified, adult, age) ->
                say("real name: verified=" + verified + " adult=" + adult + " age=" + age));

        PaymentInfo order = new PaymentInfo();
        order.setOrderId("order-1");
        // The response is JSON text, and PaymentInfo stores it as given.
        order.setResponse("{\"notifyUrl\":\"https://game.example/notify\"}");
        // The price is a decimal string, not a number.
        order.setPrice("6.00");
        order.setName("60 gems");
        new PayAdapterOPPO().pay(activity, order, user, (status, code, msg) ->
                say("pay: status=" + status + " code=" + code + " msg=" + msg));

        PushAdapterOPPO push = new PushAdapterOPPO();
        push.register(activity, (code, registerId) -> say("push register: " + code + " id=" + registerId));
        // handleNotification is called with empty title and content, before the data message below
        // is processed.
        push.handleNotification("", "", data -> say("push message: " + data));
        DataMessage message = new DataMessage();
        // dataExtra carries the push body, title and id as one JSON string.
        message.dataExtra = "{\"sdk_server_push_body\":\"Daily reward\",\"sdk_server_push_title\":\"Hello\",\"sdk_server_push_id\":\"42\"}";
        // create runs the service's onCreate. The message is then passed straight to
        // processMessage, with the service itself as the first argument.
        AppPushMessageService service = Robolectric.buildService(AppPushMessageService.class).create().get();
        service.processMessage(service, message);

        UIAdapterOPPO ui = new UIAdapterOPPO();
        ui.exit(activity, (status, code, msg) -> say("exit: status=" + status + " code=" + code + " msg=" + msg));
        // openCommunity gets a null callback, so the print that follows only marks that the call
        // returned.
        ui.openCommunity(activity, null);
        say("community opened");
        // appUpdate and openReview take no callback, so the prints after them only mark progress.
        ui.appUpdate(activity);
        say("update checked");
        ui.openReview(activity);
        say("review requested");
    }
}
