/*
 * Adapts GameCenterSDK to the AccountAdapterBase contract, with every result reported
 * asynchronously through ApiCallback. login chains doLogin into doGetTokenAndSsoid and passes
 * ssoid and token to ChannelSDKLoginCallback. submitUser forwards role data and only logs the
 * outcome. getVerifiedInfo turns the reported age into an adult flag. login also initialises the
 * SDK lazily through the static SdkConfigOPPO.INIT flag.
 */
package com.misarel.hei.account;

import android.app.Activity;

import com.misarel.hei.adapter.callback.ChannelSDKLoginCallback;
import com.misarel.hei.adapter.callback.ChannelSDKVerifiedCallback;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.adapter.function.AccountAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.NetworkUtils;
import com.misarel.hei.basic.SdkConfigOPPO;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import org.json.JSONObject;

/**
 * OPPO渠道
 */

public class AccountAdapterOPPO extends AccountAdapterBase {

    private static final String TAG = "[AccountOPPO] ";

    @Override
    public boolean login(final Activity activity, boolean isFast, String flag, final ChannelSDKLoginCallback callback) {

        HeLog.d(TAG + "login  ");

        // Fails without touching the SDK and returns true here; the normal path returns false once
        // the asynchronous login has started.
        if (!NetworkUtils.isConnect(activity)) {
            callback.onFailed(ChannelSDKLoginCallback.ERROR_CODE_NETWORK_ERROR, "network error");
            return true;
        }

        if (!SdkConfigOPPO.INIT) {
            // The flag is set before init runs, so if init throws, the next login will not call
            // init again.
            SdkConfigOPPO.INIT = true;
            GameCenterSDK.init(SdkConfigOPPO.APP_SECRET, activity);
            HeLog.d(TAG + " OPPO 当前未初始化成功，重新初始化");
        }

        // Token and ssoid are requested only after doLogin succeeds. A failure at either stage
        // ends in onFailed with ERROR_CODE_FAILED; only the first stage passes its message along.
        GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                HeLog.i(TAG + "login success : " + resultMsg);
                //登陆成功后，再去getToken
                GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
                    @Override
                    public void onSuccess(String json) {
                        HeLog.i(TAG + "login getToken : " + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws if either key is missing, which leads to the catch
                            // and onFailed rather than a login with empty values.
                            String token = jsonObject.getString("token");
                            String ssoid = jsonObject.getString("ssoid");
                            if (callback != null) {
                                // ssoid is used as the uid, and the extension argument is "" as
                                // the callback contract asks.
                                callback.onLogin(ssoid, token, "");
                            }
                        } catch (Exception e) {
                            HeLog.e(TAG, e.getMessage(), e);
                            if (callback != null) {
                                callback.onFailed(ChannelSDKLoginCallback.ERROR_CODE_FAILED, "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String resultMsg, int resultCode) {
                        HeLog.e(TAG + "登陆失败 " + resultMsg + " code: " + resultCode);
                        if (callback != null) {
                            callback.onFailed(ChannelSDKLoginCallback.ERROR_CODE_FAILED, "");
                        }
                    }
                });
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                HeLog.e(TAG + "login Failure : " + resultMsg + "  code : " + resultCode);
                if (callback != null) {
                    callback.onFailed(ChannelSDKLoginCallback.ERROR_CODE_FAILED, resultMsg);
                }
            }
        });

        return false;
    }

    @Override
    public void submitUser(Activity activity, UserInfo userInfo) {
        String userID = userInfo.getUserID();
        String roleName = userInfo.getUserName();
        // The level must be a decimal string; a non-numeric value such as "" throws here, before
        // any report is sent.
        int usrLevel = Integer.valueOf(userInfo.getLevel());
        String serverId = userInfo.getGameZoneId();
        String serverName = userInfo.getGameZoneName();
        String vipLv = "default";

        // The outcome is only logged, so the caller learns nothing about success or failure.
        GameCenterSDK.getInstance().doReportUserGameInfoData(
                new ReportUserGameInfoParam(
                        userID,
                        roleName,
                        usrLevel,
                        serverId,
                        serverName,
                        vipLv,
                        null),
                new ApiCallback() {

                    @Override
                    public void onSuccess(String json) {
                        HeLog.d(SdkConfigOPPO.CHANNEL_CODE + " submitUser-doReportUserGameInfoData success");
                    }

                    @Override
                    public void onFailure(String resultMsg, int resultCode) {
                        HeLog.e(TAG + "doReportUserGameInfoData Failure : " + resultMsg + "  code : " + resultCode);
                    }
                });
    }

    @Override
    public String getChannelAppId() {
        return SdkConfigOPPO.APP_KEY;
    }

    @Override
    public boolean getVerifiedInfo(Activity activity, UserInfo userInfo, final ChannelSDKVerifiedCallback callback) {

        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    // 返回的是年龄，17岁及以下视为未成年
                    int age = Integer.parseInt(resultMsg);
                    // The success message is parsed as an age. 17 gives onResult(true, 0, 17) and
                    // 18 gives onResult(true, 1, 18). A non-numeric message falls into the catch
                    // and gives (false, 0, 0).
                    if (age < 18) {
                        HeLog.d(TAG + "已实名但未成年，CP开始处理防沉迷");
                        callback.onResult(true, 0, age);
                    } else {
                        HeLog.d(TAG + "已实名且已成年，尽情玩游戏吧");
                        callback.onResult(true, 1, age);
                    }
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                    callback.onResult(false, 0, 0);
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                // Every failure reports (false, 0, 0). Codes 1012 and 1013 only choose the log
                // line, so the callback cannot tell them apart.
                callback.onResult(false, 0, 0);
                if (resultCode == 1012) {
                    HeLog.e(TAG + "实名认证失败，但还可以继续玩游戏");
                } else if (resultCode == 1013) {
                    HeLog.e(TAG + "不允许继续游戏，CP需自己处理退出游戏");
                }
            }
        });

        // Returns true at once; the verification result arrives later through the callback.
        return true;
    }
}
