/*
 * Holds the running game activity for the functions that the game's JavaScript calls.
 */
package com.obvavo.cocosplayer.bridge;

import app.cocos.CocosGameActivity;

public final class FunctionBridgeContainer {
    public static CocosGameActivity sGameActivity;

    public static void init(CocosGameActivity activity) {
        sGameActivity = activity;
    }
}
