/*
 * Maps a pid to its process name through ActivityManager's list of running app processes.
 */
package com.misarel.hei.android.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SysUtils {

    /**
     * 按 pid 在运行中的进程里查进程名，查不到返回 null
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager is treated like a missing list, and both end as null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The first entry with a matching pid is returned.
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
