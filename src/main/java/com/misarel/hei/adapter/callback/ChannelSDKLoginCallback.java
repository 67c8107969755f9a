package com.misarel.hei.adapter.callback;

import com.misarel.hei.adapter.entity.AntiAddictInfo;

public interface ChannelSDKLoginCallback {

    /**
     * Codes passed to onFailed. ERROR_CODE_FAILED is 0, so a zero errorCode means a generic
     * failure and never success.
     */
    int ERROR_CODE_FAILED = 0;

    int ERROR_CODE_CANCEL = 1;

    int ERROR_CODE_ACCOUNT_ERROR = 2;

    int ERROR_CODE_PLUGIN_ERROR = 3;

    int ERROR_CODE_NETWORK_ERROR = 4;

    int ERROR_CODE_OHTER = 99;

    int ERROR_CODE_DEVICE_LOGIN = 101;
    int ERROR_CODE_REAL_NAME_FAIL = 1001;


    /**
     * 登录
     *
     * @param uid   用户id
     * @param token 用户token
     * @param other 扩展字段 如果渠道没值 填 ""
     */
    public void onLogin(String uid, String token, String other);

    /**
     * 登录失败
     *
     * @param errorCode 错误码
     * @param msg       错误信息，如果没有信息，则填空值
     */
    public void onFailed(int errorCode, String msg);

    /**
     * 切换账号
     */
    public void onSwitch(String uid, String token, String other);

    /**
     * 防沉迷通知
     */
    public void onLimitNotify(AntiAddictInfo limitInfo);

}
