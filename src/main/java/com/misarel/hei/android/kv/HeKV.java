/*
 * Writes string values into the private SharedPreferences file named by PREFS_NAME. It uses the
 * Application held by HeSDKBaseInfo, so setApplication must have run before put.
 */
package com.misarel.hei.android.kv;

import android.content.Context;

import com.misarel.hei.android.HeSDKBaseInfo;

/**
 * 存在应用 SharedPreferences 里的键值
 */
public class HeKV {

    public static final String PREFS_NAME = "he_kv";
    private static final HeKV INSTANCE = new HeKV();

    public static HeKV getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk asynchronously, so put never reports
        // write failures.
        HeSDKBaseInfo.getInstance().getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
