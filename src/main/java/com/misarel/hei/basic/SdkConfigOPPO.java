/*
 * Static channel settings: the channel code, the config keys for the app key and secret, and the
 * mutable values and init flag that HeSDKCoreHelper fills in.
 */
package com.misarel.hei.basic;

/**
 * OPPO 渠道配置
 */
public class SdkConfigOPPO {

    public static final String CHANNEL_CODE = "oppo";

    /**
     * 配置文件里存放 OPPO app key 和 app secret 的键名
     */
    public static final String OPPO_APP_KEY = "oppo_app_key";
    public static final String OPPO_APP_SECRET = "oppo_app_secret";

    /**
     * 从配置文件读到的值，由 HeSDKCoreHelper 填写
     */
    public static String APP_KEY = "";
    public static String APP_SECRET = "";

    /**
     * GameCenterSDK 是否已初始化
     */
    public static boolean INIT = false;
}
