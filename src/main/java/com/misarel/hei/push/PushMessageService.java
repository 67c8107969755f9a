/*
 * Handles push data messages through the compatibility callback service and forwards three JSON
 * fields of the extra data to the static callback in PushAdapterOPPO. It passes the application
 * context, not the given context, to the base class. With no callback set, the message is only
 * logged after base handling. Otherwise the callback receives a map keyed by body, title and id.
 */
package com.misarel.hei.push;

import android.content.Context;

import com.misarel.hei.android.utils.HeLog;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // Base handling runs first, before the message is logged or forwarded.
        super.processMessage(context.getApplicationContext(), dataMessage);
        HeLog.d("OPPOPushMessageService  DataMessage :  " + dataMessage.toString());
        // Reads the static field set by PushAdapterOPPO.handleNotification; messages that arrive
        // before it is set are not forwarded.
        if (PushAdapterOPPO.pushCallback != null) {
            Map<String, String> attachmentData = new HashMap<>();
            String dataExtra = dataMessage.getDataExtra();
            // Invalid JSON is logged, and the callback then receives an empty map. Missing keys
            // become "".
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
