/*
 * Reads the properties file in assets once, caches it, and answers key lookups from the cache. The
 * method is synchronized, so concurrent first calls load the file only once.
 */
package com.misarel.hei.android.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 读取 assets 里的 SDK 配置文件
 */
public class PropertiesUtils {

    private static final String CONFIG_FILE = "hesdk_config.properties";
    private static final PropertiesUtils INSTANCE = new PropertiesUtils();

    /**
     * Stays null after a failed load, so the next call tries to open the file again.
     */
    private Properties basicConfig;

    public static PropertiesUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 配置文件读一次后缓存；文件或键缺失时返回 ""
     */
    public synchronized String getBasicConfigValueFromAssets(Context context, String key) {
        if (basicConfig == null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
                // The file is decoded as UTF-8 through a Reader, not with the ISO-8859-1 default
                // of Properties.load(InputStream).
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                basicConfig = properties;
            } catch (Exception e) {
                HeLog.e("[PropertiesUtils] ", "读取配置文件失败 " + CONFIG_FILE, e);
                return "";
            }
        }
        // Values are trimmed, so "  abc " in the file comes back as "abc".
        return basicConfig.getProperty(key, "").trim();
    }
}
