/*
 * Once init installs it as the default uncaught-exception handler, it logs each uncaught exception
 * with the thread name. It then passes the exception to the handler that was the default before.
 */
package com.misarel.hei.android.crash;

import android.app.Application;

import com.misarel.hei.android.utils.HeLog;

/**
 * 记录未捕获的异常，再交给原来的处理器
 */
public class CrashUpload implements Thread.UncaughtExceptionHandler {

    private static final CrashUpload INSTANCE = new CrashUpload();

    private Thread.UncaughtExceptionHandler previous;

    public static CrashUpload getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // The identity check stops a second init from saving this object as its own previous
        // handler, which would make uncaughtException call itself forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        HeLog.e("[CrashUpload] ", "uncaught exception in " + t.getName(), e);
        // With no earlier handler, the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
