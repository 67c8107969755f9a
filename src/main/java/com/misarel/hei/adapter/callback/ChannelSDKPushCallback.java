/*
 * Callback that receives the data of an arriving pass-through push message as a string map.
 */
package com.misarel.hei.adapter.callback;

import java.util.Map;

public interface ChannelSDKPushCallback {

    /**
     * 透传消息到达
     */
    public void onNotificationMessageArrived(Map<String, String> data);
}
