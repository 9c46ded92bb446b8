/*
 * Holds the running game activity for the code that answers the game's JavaScript.
 */
package com.obvavo.cocosplayer.bridge;

import app.cocos.CocosGameActivity;

public final class BridgeContainer {
    public static CocosGameActivity sGameActivity;

    public static void init(CocosGameActivity activity) {
        sGameActivity = activity;
    }
}
