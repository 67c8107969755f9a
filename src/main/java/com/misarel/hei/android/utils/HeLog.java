/*
 * Thin wrapper that sends debug, info and error messages to android.util.Log under one tag. The
 * three-argument e puts its tag argument in front of the message and logs the throwable's stack
 * trace.
 */
package com.misarel.hei.android.utils;

import android.util.Log;

/**
 * SDK 日志
 */
public class HeLog {

    private static final String TAG = "HeSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(TAG, tag + msg, tr);
    }
}
