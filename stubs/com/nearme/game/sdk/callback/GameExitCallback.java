// Stand-in for the OPPO game-center SDK (not rebuilt here): called when the player confirms exit.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {

    void exitGame();
}
