/*
 * Runs a single payment through the OPPO game center SDK and reports the outcome through a
 * ChannelSDKCallback. pay stores the callback, the order id and an in-progress flag in static
 * fields. On the UI thread it then reads notifyUrl from the order's JSON response, builds a
 * PayInfo with the price in cents and hands it to doSinglePay. Each SDK outcome clears goPay and
 * maps to an onResult call whose first argument is 1 on success, 2 for result code 1004 and 0
 * otherwise. The adapter also says login is needed and gives the OPPO app key as its channel app
 * id.
 */
package com.misarel.hei.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.adapter.function.PayAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.basic.SdkConfigOPPO;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import org.json.JSONObject;

public class PayAdapterOPPO extends PayAdapterBase {

    private static final String TAG = "[PayOPPO] ";
    /**
     * Static, so the order of the most recent pay call can be read without this instance; each
     * call overwrites it.
     */
    public static String orderId = "";
    /**
     * Set to true at the start of pay, before the UI-thread work, so it is already true when pay
     * returns; the SDK callbacks and the exception path set it back to false.
     */
    public static boolean goPay = false;
    /**
     * Holds the callback from the last pay call; a new call replaces it.
     */
    public static ChannelSDKCallback channelSDKCallback;

    @Override
    public void pay(final Activity activity, final PaymentInfo info, UserInfo userInfo, final ChannelSDKCallback callback) {
        channelSDKCallback = callback;
        goPay = true;
        orderId = info.getOrderId();
        // The whole request, including JSON parsing, runs on the UI thread; pay returns at once
        // and the result arrives later through callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String response = info.getResponse();
                    JSONObject jsonObject = new JSONObject(response);
                    String notifyUrl = jsonObject.optString("notifyUrl");
                    HeLog.d("oppo  createPayInfo  notifyUrl =" + notifyUrl);
                    // optString yields an empty string for a missing key, so an absent or empty
                    // notifyUrl stops the payment before the SDK is called.
                    if (TextUtils.isEmpty(notifyUrl)) {
                        callback.onResult(0, 0, "notifyUrl null");
                        return;
                    }
                    // Price is parsed as yuan and rounded to the nearest whole cent, e.g.
                    // "19.99" -> 1998.99... -> 1999. A null or non-numeric price throws and lands
                    // in the catch.
                    double priceCent = Double.valueOf(info.getPrice()) * 100;
                    // This local shadows the static orderId; both come from info.getOrderId().
                    String orderId = info.getOrderId();
                    // The second argument is a fixed literal; the amount is the rounded cent value
                    // cast to int.
                    PayInfo payInfo = new PayInfo(orderId, "12345", (int) Math.round(priceCent));
                    payInfo.setProductDesc(info.getDesc());
                    payInfo.setProductName(info.getName());
                    payInfo.setCallbackUrl(notifyUrl);
                    payInfo.setShowCpSmsChannel(false);
                    payInfo.setUseCachedChannel(false);
                    GameCenterSDK.getInstance().doSinglePay(activity, payInfo, new SinglePayCallback() {
                        @Override
                        public void onSuccess(String resultMsg) {
                            goPay = false;
                            callback.onResult(1, 0, "");
                        }

                        @Override
                        public void onFailure(String resultMsg, int resultCode) {
                            goPay = false;
                            // Any code not listed here falls to default, which passes the raw code
                            // and message back as text.
                            switch (resultCode) {
                                case 1010:
                                    HeLog.e(TAG + "pay failed, requestCode = " + resultCode + ", content = " + resultMsg);
                                    callback.onResult(0, 203, "OPPO支付初始化失败");
                                    break;
                                case 1003:
                                    HeLog.e(TAG + "pay failed, requestCode = " + resultCode + ", content = " + resultMsg);
                                    // Code 1003 is split further by substrings of the SDK's
                                    // message: a message containing 账号 maps to 60050, one
                                    // containing 资源 maps to 1526, and anything else is passed
                                    // through as in the default case.
                                    if (resultMsg.contains("账号")) {
                                        callback.onResult(0, 60050, "账号未登录");
                                    } else if (resultMsg.contains("资源")) {
                                        callback.onResult(0, 1526, "AppId或AppKey错误");
                                    } else {
                                        callback.onResult(0, 0, "requestCode = " + resultCode + ", content = " + resultMsg);
                                    }
                                    break;
                                case 1004:
                                    HeLog.d(TAG + "pay failed, requestCode = " + resultCode + ", content = " + resultMsg);
                                    // This code is the only one logged at debug level, and it is
                                    // reported with status 2 and an empty message.
                                    callback.onResult(2, 0, "");
                                    break;
                                default:
                                    HeLog.e(TAG + "pay failed, requestCode = " + resultCode + ", content = " + resultMsg);
                                    callback.onResult(0, 0, "requestCode = " + resultCode + ", content = " + resultMsg);
                                    break;
                            }
                        }

                        @Override
                        public void onCallCarrierPay(PayInfo payInfo, boolean b) {
                            // Carrier billing is not carried out here; the request is reported as
                            // failure code 301.
                            goPay = false;
                            //直接返回该用户所在区域需要改为运营商支付
                            callback.onResult(0, 301, "oppo通知该用户所在区域需要改为运营商支付");
                        }
                    });
                } catch (Exception e) {
                    // A response that is not JSON, a bad price, or any exception thrown
                    // synchronously by the SDK call ends here with a generic failure.
                    goPay = false;
                    HeLog.e(TAG, e.getMessage(), e);
                    callback.onResult(0, 0, "init failed ");
                }
            }
        });
    }

    @Override
    public boolean needLogin(Activity activity) {
        HeLog.d("needLogin");
        return true;
    }

    @Override
    public String getChannelAppId() {
        return SdkConfigOPPO.APP_KEY;
    }

}
