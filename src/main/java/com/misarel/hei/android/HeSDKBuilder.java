/*
 * Loads the DC, HttpDns and test-mode settings from the assets config into one shared object.
 * create reads every key through PropertiesUtils, and the getters return what it read: null before
 * create runs, and "" for keys missing from the file. setTestModule only logs the parsed
 * test_module flag.
 */
package com.misarel.hei.android;

import android.content.Context;

import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.PropertiesUtils;

/**
 * 从配置文件读出 SDK 的 DC、HttpDns 和测试开关参数
 */
public class HeSDKBuilder {

    private static final HeSDKBuilder INSTANCE = new HeSDKBuilder();

    /**
     * These fields are package-private, so other classes in com.misarel.hei.android can read or
     * change them directly without going through create.
     */
    String dcAppId, dcServerNode, dcPlatform, subPlatform, serverName;
    String dnsId, dnsEncryptType, dnsKey;
    private String testModule;

    public static HeSDKBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * Each call reads every key again. PropertiesUtils caches the parsed file after the first
     * successful load, so repeated calls return the same values.
     */
    public void create(Context context) {
        PropertiesUtils config = PropertiesUtils.getInstance();
        dcAppId = config.getBasicConfigValueFromAssets(context, "dc_app_id");
        dcServerNode = config.getBasicConfigValueFromAssets(context, "dc_server_node");
        dcPlatform = config.getBasicConfigValueFromAssets(context, "dc_platform");
        subPlatform = config.getBasicConfigValueFromAssets(context, "sub_platform");
        serverName = config.getBasicConfigValueFromAssets(context, "server_name");
        dnsId = config.getBasicConfigValueFromAssets(context, "dns_id");
        dnsEncryptType = config.getBasicConfigValueFromAssets(context, "dns_encrypt_type");
        dnsKey = config.getBasicConfigValueFromAssets(context, "dns_key");
        testModule = config.getBasicConfigValueFromAssets(context, "test_module");
    }

    /**
     * 按配置里的 test_module 打开测试模式
     */
    public void setTestModule() {
        // Boolean.parseBoolean is true only for "true" in any case. A missing key (""), null
        // before create, or any other text all log false.
        HeLog.i("test module: " + Boolean.parseBoolean(testModule));
    }

    public String getDcAppId() {
        return dcAppId;
    }

    public String getDCServerNode() {
        return dcServerNode;
    }

    public String getDcPlatform() {
        return dcPlatform;
    }

    public String getSubPlatform() {
        return subPlatform;
    }

    public String getServerName() {
        return serverName;
    }

    public String getDnsId() {
        return dnsId;
    }

    public String getDnsEncryptType() {
        return dnsEncryptType;
    }

    public String getDnsKey() {
        return dnsKey;
    }
}
