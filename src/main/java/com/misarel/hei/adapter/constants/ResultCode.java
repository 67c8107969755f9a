/*
 * Two-valued outcome, Success or Failed, passed to HeSDKResultCallback.
 */
package com.misarel.hei.adapter.constants;

public enum ResultCode {
    Success,
    Failed
}
