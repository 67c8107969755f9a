// Stand-in for the Heytap push SDK (a push service, not rebuilt here). register answers through the
// callback: code 0 with a register id it makes when key and secret are non-empty, else a non-zero
// code. getRegister reports only an id that exists, so it never loops into a failed onRegister.
package com.heytap.msp.push;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    private static ICallBackResultService callback;
    private static String registerId;

    public static void init(Context context, boolean debug) {
    }

    /**
     * In this stub isSupportPush always answers true, while the real SDK checks whether the device
     * supports its push service.
     */
    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        HeytapPushManager.callback = callback;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onRegister(-1, null, "app key or secret empty", null);
            return;
        }
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onRegister(0, registerId, "success", null);
    }

    public static void getRegister() {
        if (callback != null && registerId != null) {
            callback.onRegister(0, registerId, "success", null);
        }
    }
}
