/*
 * Keeps the trade values of payments, encrypted, in their own preferences.
 */
package pay.sdk;

import android.content.Context;

import crypto.StringCipher;

import request.RequestContext;

import util.Utils;

public final class TradePrefs {

    public static void putString(Context context, RequestContext requestContext, String key, String value) {
        try {
            context.getSharedPreferences("trade_prefs", Context.MODE_PRIVATE).edit()
                    .putString(key, StringCipher.encrypt(StringCipher.defaultKey(), value)).commit();
        } catch (Exception e) {
            Utils.reportError(requestContext, "biz", "TradePrefsEx", e);
        }
    }
}
