/*
 * Checks PushAdapterOPPO registration through the Heytap push stub, and the path that data
 * messages take. Both push services hand a message's dataExtra JSON, parsed into a map, to the
 * callback kept in the static PushAdapterOPPO.pushCallback, which handleNotification stores.
 * Messages that arrive while that field is null yield nothing.
 */
package com.misarel.hei.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.heytap.msp.push.mode.DataMessage;
import com.misarel.hei.adapter.constants.ResultCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushAdapterOPPOTest {

    private final List<Object> results = new ArrayList<>();

    private static DataMessage message(String extra) {
        DataMessage message = new DataMessage();
        message.dataExtra = extra;
        return message;
    }

    @Test
    public void registerGivesSuccessWithRegisterId() {
        new PushAdapterOPPO().register(RuntimeEnvironment.getApplication(), (code, id) -> {
            results.add(code);
            results.add(id);
        });
        assertEquals(ResultCode.Success, results.get(0));
        // The stub makes a random register id whenever key and secret are non-empty, so only
        // non-emptiness can be checked.
        assertFalse(((String) results.get(1)).isEmpty());
    }

    @Test
    public void bothServicesForwardDataMessagesToStoredCallback() {
        AppPushMessageService app = Robolectric.buildService(AppPushMessageService.class).create().get();
        PushMessageService compat = Robolectric.buildService(PushMessageService.class).create().get();
        String extra = "{\"sdk_server_push_body\":\"b\",\"sdk_server_push_title\":\"t\",\"sdk_server_push_id\":\"7\"}";

        // Starting from null shows that a message arriving before handleNotification stores a
        // callback produces no result.
        PushAdapterOPPO.pushCallback = null;
        app.processMessage(app, message(extra));
        new PushAdapterOPPO().handleNotification("", "", results::add);
        app.processMessage(app, message(extra));
        compat.processMessage(compat, message(extra));
        app.processMessage(app, message("not json"));

        Map<String, String> expected = Map.of("sdk_server_push_body", "b", "sdk_server_push_title", "t", "sdk_server_push_id", "7");
        // Trace: the first message is dropped, the next one from each service gives the parsed
        // map, and the non-JSON extra gives an empty map, which makes three entries.
        assertEquals(List.of(expected, expected, Map.of()), results);
    }
}
