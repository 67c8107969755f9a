/*
 * Contract for a channel's push service. register reports its outcome through HeSDKResultCallback,
 * and setAlias and setTags pass an alias and a tag set. handleNotification takes a title, content
 * and the ChannelSDKPushCallback for pass-through data. The Context parameters are named activity,
 * but any Context is accepted.
 */
package com.misarel.hei.adapter.function;

import android.content.Context;

import com.misarel.hei.adapter.callback.ChannelSDKPushCallback;
import com.misarel.hei.adapter.callback.HeSDKResultCallback;

import java.util.Set;

/**
 * 渠道推送适配
 */
public abstract class PushAdapterBase {

    public abstract void register(Context activity, HeSDKResultCallback heSDKResultCallback);

    public abstract void setAlias(Context activity, String alias);

    public abstract void setTags(Context activity, Set<String> tags);

    public abstract void handleNotification(String title, String content, ChannelSDKPushCallback pushCallback);
}
