/*
 * Registers the app with the Heytap push service and relays the outcome to a HeSDKResultCallback.
 * register stores that callback and initialises the push manager. Only on devices that support
 * push does it then read the app key and secret from the assets config and register with
 * mPushCallback as listener. handleNotification stores a static ChannelSDKPushCallback, which the
 * data message services read when messages arrive, so messages are forwarded only after it has
 * been set.
 */
package com.misarel.hei.push;

import android.content.Context;

import com.misarel.hei.adapter.callback.ChannelSDKPushCallback;
import com.misarel.hei.adapter.callback.HeSDKResultCallback;
import com.misarel.hei.adapter.constants.ResultCode;
import com.misarel.hei.adapter.function.PushAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.basic.SdkConfigOPPO;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.Set;

/**
 * OPPO 消息推送管理
 */
public class PushAdapterOPPO extends PushAdapterBase {

    private static final String TAG = "[PushOPPO] ";

    /**
     * Set in register before the SDK is handed mPushCallback, which uses it for both registration
     * outcomes.
     */
    private HeSDKResultCallback heSDKResultCallback;
    /**
     * Static so the push message services, which Android creates on their own, can reach it; it
     * stays null until handleNotification runs.
     */
    public static ChannelSDKPushCallback pushCallback;

    @Override
    public void register(Context activity, HeSDKResultCallback heSDKResultCallback) {
        this.heSDKResultCallback = heSDKResultCallback;
        // 初始化PUSH SDK服务
        HeytapPushManager.init(activity, true);
        // On devices without push support nothing is registered and heSDKResultCallback is never
        // invoked.
        if (HeytapPushManager.isSupportPush(activity)) {
            String appKey = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, SdkConfigOPPO.OPPO_APP_KEY);
            String appSecret = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, SdkConfigOPPO.OPPO_APP_SECRET);
            HeytapPushManager.register(activity, appKey, appSecret, mPushCallback);
        }
    }

    @Override
    public void setAlias(Context activity, String alias) {
    }

    @Override
    public void setTags(Context activity, Set<String> tags) {
    }

    @Override
    public void handleNotification(String title, String content, ChannelSDKPushCallback pushCallback) {
        PushAdapterOPPO.pushCallback = pushCallback;
    }


    /**
     * Created along with the adapter instance, so it already exists when register passes it to the
     * SDK.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {

        @Override
        public void onRegister(int responseCode, String registerID, String message, String extra) {
            // Response code 0 counts as success, and the register id is passed on as the result
            // data.
            if (responseCode == 0) {
                HeLog.d(TAG + "注册成功  registerId:" + registerID);
                heSDKResultCallback.onResult(ResultCode.Success, registerID);
            } else {
                HeLog.d(TAG + "注册失败  code=" + responseCode + ",msg=" + registerID);
                // A failed registration is reported with its message, then getRegister is called.
                heSDKResultCallback.onResult(ResultCode.Failed, message);
                HeytapPushManager.getRegister();
            }
        }

        @Override
        public void onUnRegister(int responseCode, String message, String extra) {
            // Unregistration results are only logged, never reported to a callback.
            if (responseCode == 0) {
                HeLog.d(TAG + "注销成功  code=" + responseCode);
            } else {
                HeLog.d(TAG + "注销失败  code=" + responseCode);
            }
        }

        @Override
        public void onSetPushTime(int responseCode, String message) {

        }

        @Override
        public void onError(int responseCode, String registerID, String message, String extra) {

        }

        @Override
        public void onGetPushStatus(int responseCode, int status) {

        }

        @Override
        public void onGetNotificationStatus(int responseCode, int status) {
        }
    };
}
