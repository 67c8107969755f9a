// Stand-in for the OPPO game-center SDK (sign-in and billing services, not rebuilt here). Sign-in
// works only after init with a non-empty secret and issues a fresh token per login; billing answers
// unpaid unless a test's own call sets the next result; no real-name age is known unless a test sets
// one. Public fields are what a test sets or reads.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GameCenterSDK {

    public static final int PAY_UNPAID = -1, PAY_SUCCESS = 0, PAY_CARRIER = -2;

    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private static String appSecret = "";

    private boolean loggedIn;
    public String token, ssoid;
    public ReportUserGameInfoParam lastReport;
    public Integer verifiedAge;
    public PayInfo lastPayInfo;
    public int nextPayCode = PAY_UNPAID;
    public String nextPayMessage = "unpaid";
    public int communityRequests;

    public static void init(String secret, Context context) {
        appSecret = secret == null ? "" : secret;
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        if (TextUtils.isEmpty(appSecret)) {
            callback.onFailure("sdk not initialised", 1010);
            return;
        }
        loggedIn = true;
        token = UUID.randomUUID().toString();
        if (ssoid == null) {
            ssoid = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
        }
        callback.onSuccess("login success");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (!loggedIn) {
            callback.onFailure("not logged in", 1003);
            return;
        }
        try {
            callback.onSuccess(new JSONObject().put("token", token).put("ssoid", ssoid).toString());
        } catch (JSONException e) {
            callback.onFailure(e.getMessage(), -1);
        }
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        lastReport = param;
        callback.onSuccess("");
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        if (verifiedAge == null) {
            callback.onFailure("no real-name info", 1012);
        } else {
            callback.onSuccess(String.valueOf(verifiedAge));
        }
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        lastPayInfo = payInfo;
        int code = nextPayCode;
        String message = nextPayMessage;
        nextPayCode = PAY_UNPAID;
        nextPayMessage = "unpaid";
        if (code == PAY_SUCCESS) {
            callback.onSuccess("success");
        } else if (code == PAY_CARRIER) {
            // Answers at once from the preset code and then resets it to unpaid, so one preset
            // serves one payment. The real SDK shows its own payment screen and answers later.
            callback.onCallCarrierPay(payInfo, false);
        } else {
            callback.onFailure(message, code);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        // Here exitGame is called at once with no dialog, whereas the real SDK first asks the
        // player to confirm.
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        // This stub only counts the request, while the real SDK opens the game-center community
        // page.
        communityRequests++;
    }

    /**
     * No store is reachable here, so no newer version is ever known.
     */
    public void getNewestVersionCode(ApiCallback callback) {
        callback.onFailure("no newer version", 0);
    }
}
