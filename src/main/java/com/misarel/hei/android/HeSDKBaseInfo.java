/*
 * Process-wide holder of the Application. setApplication stores it, as
 * HeSDKCoreHelper.setHostForBase does, and HeKV reads it back. getApplication returns null until
 * it has been set.
 */
package com.misarel.hei.android;

import android.app.Application;

/**
 * 保存 SDK 所在的 Application
 */
public class HeSDKBaseInfo {

    private static final HeSDKBaseInfo INSTANCE = new HeSDKBaseInfo();

    private Application application;

    public static HeSDKBaseInfo getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
