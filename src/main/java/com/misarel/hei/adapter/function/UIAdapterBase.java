/*
 * Contract for channel screens. Each feature (exit, community, app update, review) pairs a has-
 * query with the method that opens it. Only exit and openCommunity report back through
 * ChannelSDKCallback.
 */
package com.misarel.hei.adapter.function;

import android.app.Activity;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;

/**
 * 渠道界面适配
 */
public abstract class UIAdapterBase {

    public abstract boolean hasExit();

    public abstract void exit(Activity activity, ChannelSDKCallback callback);

    public abstract boolean hasCommunity();

    public abstract void openCommunity(Activity activity, ChannelSDKCallback callback);

    public abstract boolean hasAppUpdate();

    public abstract void appUpdate(Activity activity);

    public abstract boolean hasReview();

    public abstract void openReview(Activity activity);
}
