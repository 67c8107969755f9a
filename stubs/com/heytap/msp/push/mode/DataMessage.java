// Stand-in for the Heytap push SDK (not rebuilt here): a data message with its extra JSON.
package com.heytap.msp.push.mode;

public class DataMessage {

    public String dataExtra;

    public String getDataExtra() {
        return dataExtra;
    }

    @Override
    public String toString() {
        return "DataMessage{dataExtra=" + dataExtra + "}";
    }
}
