/*
 * Receives OPPO push data messages and forwards three fields of their JSON extra to the push
 * callback stored statically in PushAdapterOPPO. If no callback has been set through
 * handleNotification, the message only goes through the base class and the log. When dataExtra
 * parses as JSON, the map handed over holds the body, title and id keys.
 */
package com.misarel.hei.push;

import android.content.Context;

import com.misarel.hei.android.utils.HeLog;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPushMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The base implementation runs first, before any logging or forwarding.
        super.processMessage(context, dataMessage);
        HeLog.d("OPPOPushMessageService  DataMessage :  " + dataMessage.toString());
        if (PushAdapterOPPO.pushCallback != null) {
            Map<String, String> attachmentData = new HashMap<>();
            String dataExtra = dataMessage.getDataExtra();
            // Invalid JSON is logged, and the callback still gets an empty map. Keys missing from
            // the JSON map to "".
            try {
                JSONObject jsonObject = new JSONObject(dataExtra);
                attachmentData.put("sdk_server_push_body", jsonObject.optString("sdk_server_push_body"));
                attachmentData.put("sdk_server_push_title", jsonObject.optString("sdk_server_push_title"));
                attachmentData.put("sdk_server_push_id", jsonObject.optString("sdk_server_push_id"));
            } catch (JSONException e) {
                HeLog.e("[PushOPPO] ", "dataExtra is not JSON: " + dataExtra, e);
            }
            PushAdapterOPPO.pushCallback.onNotificationMessageArrived(attachmentData);
        }
    }
}
