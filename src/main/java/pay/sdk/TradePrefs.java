/*
 * Keeps the trade values of payments, encrypted, in their own preferences.
 */
package pay.sdk;

import android.content.Context;

import crypto.StringCipher;

import java.util.Collections;

import request.RequestContext;

import util.Utils;

public final class TradePrefs {

    public static void putString(Context context, RequestContext requestContext, String key, String value) {
        try {
            // The value is encrypted with the default key and stored under key in the trade_prefs
            // file, replacing any earlier value.
            Utils.putPreferences(context, "trade_prefs",
                    Collections.singletonMap(key, StringCipher.encrypt(StringCipher.defaultKey(), value)));
        } catch (Exception e) {
            // On any failure, a null value included, nothing is written and the error goes to the
            // request's events and the log.
            Utils.reportError(requestContext, "biz", "TradePrefsEx", e);
        }
    }
}
