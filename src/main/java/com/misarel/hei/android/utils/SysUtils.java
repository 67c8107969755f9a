package com.misarel.hei.android.utils;

import android.app.ActivityManager;
import android.content.Context;

public class SysUtils {

    /**
     * 按 pid 在运行中的进程里查进程名，查不到返回 null
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
