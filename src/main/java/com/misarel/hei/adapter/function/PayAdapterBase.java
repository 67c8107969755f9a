/*
 * Contract for a channel's payment. pay takes the order and the role and reports through
 * ChannelSDKCallback, alongside a needLogin query and the channel app id.
 */
package com.misarel.hei.adapter.function;

import android.app.Activity;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.adapter.entity.UserInfo;

/**
 * 渠道支付适配
 */
public abstract class PayAdapterBase {

    public abstract void pay(Activity activity, PaymentInfo info, UserInfo userInfo, ChannelSDKCallback callback);

    public abstract boolean needLogin(Activity activity);

    public abstract String getChannelAppId();
}
