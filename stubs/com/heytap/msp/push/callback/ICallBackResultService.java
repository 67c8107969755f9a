// Stand-in for the Heytap push SDK (not rebuilt here): the results of its calls.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {

    void onRegister(int responseCode, String registerID, String message, String extra);

    void onUnRegister(int responseCode, String message, String extra);

    void onSetPushTime(int responseCode, String message);

    void onError(int responseCode, String registerID, String message, String extra);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);
}
