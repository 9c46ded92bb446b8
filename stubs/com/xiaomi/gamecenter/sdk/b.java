/*
 * Stand-in for a click handler of the Xiaomi game-center SDK, which is not rebuilt: it keeps the
 * last view clicked and its context.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.view.View;

public class b {
    public Context lastContext;
    public View lastClicked;

    public static void b(b owner, Context context, View view) {
        owner.lastContext = context;
        owner.lastClicked = view;
    }
}
