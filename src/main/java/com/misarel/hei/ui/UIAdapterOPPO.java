/*
 * Supplies OPPO-specific UI actions: exit, community page, update check and app review. exit goes
 * through the game center's exit callback only once SdkConfigOPPO.INIT is set; otherwise it
 * reports success at once. openReview looks up the installed versions of the Heytap and OPPO
 * markets. It sends a view intent with the comment deep link, built from the app's package name,
 * to the first market that is new enough. The update check only logs the result of the version
 * query.
 */
package com.misarel.hei.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.function.UIAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.basic.SdkConfigOPPO;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

/**
 * OPPO 界面适配管理
 */
public class UIAdapterOPPO extends UIAdapterBase {

    private static final String TAG = "[UIOPPO] ";

    /***
     * OPPO 应用市场评论页深度链接前缀，拼上应用包名即可
     */

    private static final String COMMENT_DEEPLINK_PREFIX = "oaps://mk/developer/comment?pkg=";

    /***
     * 应用市场支持评论页跳转的最低版本号
     */

    private static final int SUPPORT_MK_VERSION = 84000;

    /***
     * OPPO 应用市场包名
     */

    private static final String PKG_MK_OPPO = "com.oppo.market";

    /***
     * HeyTap 应用市场包名
     */
    private static final String PKG_MK_HEYTAP = "com.heytap.market";

    @Override
    public boolean hasExit() {
        return true;
    }

    @Override
    public void exit(final Activity activity, final ChannelSDKCallback callback) {
        // Without initialisation the game center is not called, and the exit is reported as
        // successful right away.
        if (!SdkConfigOPPO.INIT) {
            callback.onResult(1, 0, "");
            return;
        }
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                // Success is reported only from the SDK's exitGame callback; this path never sends
                // a failure result.
                if (callback != null) {
                    callback.onResult(1, 0, "");
                }
            }
        });
    }


    @Override
    public boolean hasCommunity() {
        return true;
    }

    @Override
    public void openCommunity(Activity activity, ChannelSDKCallback callback) {
        // The callback is not used, so nothing is reported back to the caller.
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    @Override
    public boolean hasAppUpdate() {
        return true;
    }

    @Override
    public void appUpdate(Activity activity) {
        // Both outcomes are only logged; the caller gets no result.
        GameCenterSDK.getInstance().getNewestVersionCode(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                HeLog.d(TAG + "有更新且跳转到 商店自动更新 " + resultMsg);
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                HeLog.e(TAG + "无更新 " + resultCode + "   " + resultMsg);
            }
        });
    }

    @Override
    public boolean hasReview() {
        return true;
    }

    @Override
    public void openReview(Activity activity) {
        String mkDeepLink = COMMENT_DEEPLINK_PREFIX + activity.getPackageName();
        long heytapVersionCode = getVersionCode(activity, PKG_MK_HEYTAP);
        // The Heytap market is tried first; the OPPO market only when Heytap's is below the version
        // threshold, so one review page opens. A missing market returns -1 and is skipped.
        if (heytapVersionCode >= SUPPORT_MK_VERSION) {
            jumpApp(activity, Uri.parse(mkDeepLink), PKG_MK_HEYTAP);
            return;
        }
        long oppoVersionCode = getVersionCode(activity, PKG_MK_OPPO);
        // If neither market reaches the threshold, nothing opens and nothing is reported.
        if (oppoVersionCode >= SUPPORT_MK_VERSION) {
            jumpApp(activity, Uri.parse(mkDeepLink), PKG_MK_OPPO);
        }
    }

    /**
     * Returns the installed version code of packageName, or -1 when the package is not found.
     */
    private static long getVersionCode(Activity context, String packageName) {
        long versionCode = -1;
        try {
            PackageManager pm = context.getPackageManager();
            int flag = PackageManager.GET_META_DATA;
            PackageInfo packageInfo = pm.getPackageInfo(packageName, flag);
            // API 28 and later read the long version code; older versions fall back to the int
            // field.
            if (packageInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return versionCode;
    }

    /**
     * Opens uri in the given package only; any exception, such as no matching activity, gives
     * false, and openReview ignores that value.
     */
    private static boolean jumpApp(Activity activity, Uri uri, String packageName) {
        try {
            Intent mkIntent = new Intent();
            mkIntent.setAction(Intent.ACTION_VIEW);
            mkIntent.addCategory(Intent.CATEGORY_DEFAULT);
            mkIntent.setPackage(packageName);
            mkIntent.setData(uri);
            activity.startActivityForResult(mkIntent, 100);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
