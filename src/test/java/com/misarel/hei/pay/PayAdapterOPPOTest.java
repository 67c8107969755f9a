/*
 * Drives PayAdapterOPPO.pay against the GameCenterSDK stub and records each callback as a
 * "status,code,msg" string, so one assertEquals over the list checks every result in order. The
 * stub's nextPayCode and nextPayMessage choose its answer for the next payment only, and
 * lastPayInfo shows the order the adapter built. The first test covers the cents conversion, the
 * notify URL and the paid and unpaid paths. The second maps SDK error codes and bad orders to
 * results.
 */
package com.misarel.hei.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.misarel.hei.adapter.entity.PaymentInfo;
import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayAdapterOPPOTest {

    /**
     * This is the smallest usable order: the adapter takes the payment callback URL from its
     * notifyUrl key.
     */
    private static final String ORDER = "{\"notifyUrl\":\"https://game.example/notify\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PayAdapterOPPO adapter = new PayAdapterOPPO();
    /**
     * The stub is a process-wide singleton, so a preset answer waits on it until the next
     * doSinglePay consumes and resets it.
     */
    private final GameCenterSDK sdk = GameCenterSDK.getInstance();
    private final List<String> results = new ArrayList<>();

    private void pay(String response, String price) {
        PaymentInfo info = new PaymentInfo();
        info.setOrderId("o-1");
        info.setResponse(response);
        info.setPrice(price);
        info.setName("Gems");
        adapter.pay(activity, info, null, (status, code, msg) -> results.add(status + "," + code + "," + msg));
    }

    private void payAnswered(int sdkCode, String sdkMessage) {
        sdk.nextPayCode = sdkCode;
        sdk.nextPayMessage = sdkMessage;
        pay(ORDER, "6");
    }

    @Test
    public void payRoundsToCentsAndEndsPaidOrUnpaid() {
        sdk.nextPayCode = GameCenterSDK.PAY_SUCCESS;
        pay(ORDER, "19.99");
        // In double arithmetic 0.29 * 100 is 28.999999999999996, which a plain int cast would cut
        // to 28, so the second price checks the rounding.
        assertEquals(1999, sdk.lastPayInfo.amount);
        assertEquals("https://game.example/notify", sdk.lastPayInfo.callbackUrl);
        pay(ORDER, "0.29");
        assertEquals(29, sdk.lastPayInfo.amount);
        // The first payment was preset to succeed (1,0,). Nothing was preset for the second, so
        // the stub's default unpaid answer of -1 comes back as status 0 with the
        // requestCode/content text.
        assertEquals("[1,0,, 0,0,requestCode = -1, content = unpaid]", results.toString());
        assertTrue(adapter.needLogin(activity));
        assertEquals("YOUR_OPPO_APP_KEY", adapter.getChannelAppId());
    }

    @Test
    public void sdkFailuresAndBadOrdersMapToResults() {
        // Code 1003 is mapped by its message text, so the same code gives three different results
        // below.
        payAnswered(1010, "init");
        payAnswered(1003, "账号未登录");
        payAnswered(1003, "资源错误");
        payAnswered(1003, "other");
        payAnswered(1004, "cancel");
        payAnswered(5000, "boom");
        // PAY_CARRIER makes the stub call onCallCarrierPay, which the adapter reports as status 0
        // with code 301.
        payAnswered(GameCenterSDK.PAY_CARRIER, "");
        // An order without notifyUrl reports "notifyUrl null". An order that is not JSON and a
        // price that is not a number both end in the same "init failed " result.
        pay("{}", "6");
        pay("not json", "6");
        pay(ORDER, "six");
        assertEquals("[0,203,OPPO支付初始化失败, 0,60050,账号未登录, 0,1526,AppId或AppKey错误, "
                + "0,0,requestCode = 1003, content = other, 2,0,, 0,0,requestCode = 5000, content = boom, "
                + "0,301,oppo通知该用户所在区域需要改为运营商支付, 0,0,notifyUrl null, 0,0,init failed , 0,0,init failed ]",
                results.toString());
    }
}
