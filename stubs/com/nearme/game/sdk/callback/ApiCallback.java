// Stand-in for the OPPO game-center SDK (not rebuilt here): the result callback of its calls.
package com.nearme.game.sdk.callback;

public interface ApiCallback {

    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
