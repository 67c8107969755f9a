/*
 * Runs channel setup at Application lifecycle points. onCreateApplication loads the app key and
 * secret from the assets config into SdkConfigOPPO, initialises GameCenterSDK with the secret and
 * sets SdkConfigOPPO.INIT. setHostForBase registers the Application with HeSDKBaseInfo, and
 * attachBaseContextApplication only logs the package name.
 */
package com.misarel.hei.android.helper;

import android.app.Application;
import android.content.Context;

import com.misarel.hei.android.HeSDKBaseInfo;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.basic.SdkConfigOPPO;
import com.nearme.game.sdk.GameCenterSDK;

/**
 * 渠道在 Application 各阶段的初始化
 */
public class HeSDKCoreHelper {

    private static final HeSDKCoreHelper INSTANCE = new HeSDKCoreHelper();

    public static HeSDKCoreHelper getInstance() {
        return INSTANCE;
    }

    public void attachBaseContextApplication(Application application, Context base) {
        HeLog.d("attachBaseContext " + base.getPackageName());
    }

    /**
     * 读取 OPPO app key 和 secret，初始化 GameCenterSDK
     */
    public void onCreateApplication(Application application) {
        SdkConfigOPPO.APP_KEY = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(application, SdkConfigOPPO.OPPO_APP_KEY);
        SdkConfigOPPO.APP_SECRET = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(application, SdkConfigOPPO.OPPO_APP_SECRET);
        // The secret must be loaded before this call. If the config file or key is missing,
        // PropertiesUtils yields "" and the SDK is initialised with that.
        GameCenterSDK.init(SdkConfigOPPO.APP_SECRET, application);
        // INIT is set only after init returns, so an exception from GameCenterSDK.init leaves it
        // false.
        SdkConfigOPPO.INIT = true;
    }

    /**
     * 把 Application 设为基础信息的宿主
     */
    public void setHostForBase(Application application) {
        HeSDKBaseInfo.getInstance().setApplication(application);
    }
}
