/*
 * Callback that receives the status, error code and message of a channel operation.
 */
package com.misarel.hei.adapter.callback;

public interface ChannelSDKCallback {

    /**
     * 渠道操作结果
     *
     * @param status 状态，1 成功，0 失败，其余见各适配器
     * @param code   错误码
     * @param msg    信息，如果没有信息，则填空值
     */
    public void onResult(int status, int code, String msg);
}
