/*
 * Callback carrying a ResultCode outcome and a result string.
 */
package com.misarel.hei.adapter.callback;

import com.misarel.hei.adapter.constants.ResultCode;

public interface HeSDKResultCallback {

    public void onResult(ResultCode code, String result);
}
