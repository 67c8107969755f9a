/*
 * Runs SDK setup only in the app's main process, which is detected by comparing the current
 * process name with the package name. attachBaseContext installs MultiDex, caches the process name
 * in a static field and runs the early core hook. onCreate, which the platform calls afterwards,
 * reads that cached name and performs one-time setup guarded by isInit. Other processes only get
 * their own WebView data directory suffix on API 28 and above.
 */
package com.misarel.hei.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.gsp.android.HeHttpDns;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.httpdns.IHttpDns;
import com.misarel.hei.android.account.HeSDKUserInfoManager;
import com.misarel.hei.android.crash.CrashUpload;
import com.misarel.hei.android.helper.HeSDKCoreHelper;
import com.misarel.hei.android.kv.HeKV;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.SysUtils;
import com.misarel.hei.android.utils.TinkUtil;

import java.util.UUID;

/**
 * SDK的Application,覆写了Application的onCreate方法,以进行SDK相关初始化的处理
 */

public class HeSDKApplication extends MultiDexApplication {

    /**
     * Set only after every onCreate step has finished, whereas isInit is set before them;
     * isAppInitialized reports this flag.
     */
    private static boolean isInitialized;
    private static boolean isInit = false;
    private static String processName = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        // Must run before the package-name checks here and in onCreate, because both read this
        // cached static value.
        processName = getCurrentProcessName(base);
        HeSDKBaseInfo.getInstance().setApplication(this);
        if (getPackageName().equals(processName)) {
            if (!isInit) {
                HeSDKCoreHelper.getInstance().attachBaseContextApplication(this, base);
            }
        }

        // 9.0 适配webview 多进程问题
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !getPackageName().equals(processName)) {
                // From API 28, processes of one app cannot share a WebView data directory, so each
                // non-main process gets a suffix named after itself. Failures are ignored.
                WebView.setDataDirectorySuffix(processName);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if(getPackageName().equals(processName)) {
            if (!isInit) {
                // Set first, so if a step below throws, the block never runs again, and
                // isInitialized stays false.
                isInit = true;
                CrashUpload.getInstance().init(this);
                HeSDKBuilder.getInstance().create(this);
                HeSDKBuilder.getInstance().setTestModule();
                HeSDKCoreHelper.getInstance().onCreateApplication(this);

                HeSDKCoreHelper.getInstance().setHostForBase(this);

                TinkUtil.init();

                // A new random session id is stored each time the main process starts.
                HeKV.getInstance().put("session_id", UUID.randomUUID().toString());
                // Uses builder values and the stored user's zone and server ids, so it runs after
                // HeSDKBuilder.create. The HTTP DNS argument may be null.
                BasicEnvironment.create(this,
                        HeSDKBuilder.getInstance().getDcAppId(),
                        HeSDKBuilder.getInstance().getDCServerNode(),
                        HeSDKBuilder.getInstance().getDcPlatform(),
                        HeSDKBuilder.getInstance().getSubPlatform(),
                        HeSDKUserInfoManager.getInstance().getUser().getGameZoneId(),
                        HeSDKUserInfoManager.getInstance().getUser().getGameServerId(),
                        HeSDKBuilder.getInstance().getServerName(),
                        getHttpDns());
                // The data agent is started only after BasicEnvironment has been created on the
                // line above.
                GspDcAgent.getInstance().initDcSDK();
                isInitialized = true;
            }

        }
    }

    public static boolean isAppInitialized(){
        return isInitialized;
    }

    private IHttpDns getHttpDns(){
        HeHttpDns httpDns = null;
        try {
            // Returns null when the DNS id or encrypt type is empty, or when HeHttpDns cannot be
            // loaded and NoClassDefFoundError is thrown.
            if (TextUtils.isEmpty(HeSDKBuilder.getInstance().getDnsId())
                    || TextUtils.isEmpty(HeSDKBuilder.getInstance().getDnsEncryptType())) {
                HeLog.i("配置参数为null，不初始化HttpDns");
            } else {
                httpDns = new HeHttpDns();
                httpDns.config(HeSDKBuilder.getInstance().getDnsId(), HeSDKBuilder.getInstance().getDnsEncryptType(), HeSDKBuilder.getInstance().getDnsKey());
            }
        } catch (NoClassDefFoundError e) {
            HeLog.i("不需要初始化HttpDns");
            e.printStackTrace();
        }
        return httpDns;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    public static String getCurrentProcessName(Context context) {

        // The name is cached after the first lookup. A null or empty result is not kept, so the
        // next call looks it up again.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // 1)通过Application的API获取当前进程名
        processName = getCurrentProcessNameByApplication();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // 2)通过SysUtils按pid获取当前进程名
        processName = SysUtils.getProcessName(context, android.os.Process.myPid());

        return processName;
    }

    /**
     * 通过Application的API获取当前进程名
     */
    public static String getCurrentProcessNameByApplication() {
        // Application.getProcessName exists only from API 28; older versions return null, and the
        // caller then falls back to the pid lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

}
