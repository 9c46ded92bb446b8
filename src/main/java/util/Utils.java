/*
 * String checks, preferences, the Base64 encoding of the bug-track message, and the events that a
 * payment request records into its RequestContext.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;

import request.RequestContext;

public final class Utils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        // Unlike isEmpty, whitespace counts here: " " is blank but not empty.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-safe: two nulls are equal, and null never equals a non-null value.
        return Objects.equals(a, b);
    }

    public static void putPreferences(Context context, String name, Map<String, Object> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Every value is stored as text, so a null value is written as the string "null".
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // commit writes synchronously, so the values are saved when this returns.
        editor.commit();
    }

    public static String encode(String message) {
        return Base64.encodeToString(message.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void recordEvent(RequestContext context, String type, String name, String detail) {
        // Joins with |: biz, StartActivityFailed and "pay:A" give "biz|StartActivityFailed|pay:A".
        record(context, type + "|" + name + "|" + detail);
    }

    public static void recordError(RequestContext context, String type, String name, Throwable error) {
        // The last part is the throwable's toString, its class name and message.
        record(context, type + "|" + name + "|" + error);
    }

    public static void reportError(RequestContext context, String type, String name, Throwable error) {
        // Records exactly as recordError does.
        recordError(context, type, name, error);
    }

    private static void record(RequestContext context, String event) {
        // With a null context the event is only logged, under the tag RequestContext.
        if (context != null) {
            context.events.add(event);
        }
        Logger.log(event, RequestContext.class.getSimpleName());
    }
}
