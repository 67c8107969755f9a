/*
 * Contract a channel's account adapter fulfils: login reporting through ChannelSDKLoginCallback,
 * reporting the current role with submitUser, exposing the channel app id, and fetching real-name
 * data through ChannelSDKVerifiedCallback. login and getVerifiedInfo also return a boolean besides
 * calling back.
 */
package com.misarel.hei.adapter.function;

import android.app.Activity;

import com.misarel.hei.adapter.callback.ChannelSDKLoginCallback;
import com.misarel.hei.adapter.callback.ChannelSDKVerifiedCallback;
import com.misarel.hei.adapter.entity.UserInfo;

/**
 * 渠道账号适配
 */
public abstract class AccountAdapterBase {

    public abstract boolean login(Activity activity, boolean isFast, String flag, ChannelSDKLoginCallback callback);

    public abstract void submitUser(Activity activity, UserInfo userInfo);

    public abstract String getChannelAppId();

    public abstract boolean getVerifiedInfo(Activity activity, UserInfo userInfo, ChannelSDKVerifiedCallback callback);
}
