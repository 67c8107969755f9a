/*
 * Callback reporting whether real-name information was obtained, together with an adult flag and
 * an age.
 */
package com.misarel.hei.adapter.callback;

public interface ChannelSDKVerifiedCallback {

    /**
     * 实名信息
     *
     * @param verified 是否取到实名信息
     * @param adult    1 成年，0 未成年或未知
     * @param age      年龄，未知时为 0
     */
    public void onResult(boolean verified, int adult, int age);
}
