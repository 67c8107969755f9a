/*
 * Keeps one shared UserInfo for the current role. getUser always returns the same instance, so
 * callers update it in place, and its fields stay null until set.
 */
package com.misarel.hei.android.account;

import com.misarel.hei.adapter.entity.UserInfo;

/**
 * 当前角色信息，未提交角色时为空的 UserInfo
 */
public class HeSDKUserInfoManager {

    private static final HeSDKUserInfoManager INSTANCE = new HeSDKUserInfoManager();

    private final UserInfo user = new UserInfo();

    public static HeSDKUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUser() {
        return user;
    }
}
