/*
 * A counter kept in preferences: each value is one more than the last, across runs.
 */
package ms.remote.Pgl;

import android.content.Context;
import android.content.SharedPreferences;

public final class ValueCounter {
    private static ValueCounter instance;
    public final SharedPreferences prefs;

    private ValueCounter(Context context) {
        this.prefs = context.getSharedPreferences("pgl_value_counter", Context.MODE_PRIVATE);
    }

    public static synchronized ValueCounter getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the shared instance holds no Activity whatever
            // context the caller passes.
            instance = new ValueCounter(context.getApplicationContext());
        }
        return instance;
    }

    public int nextValue() {
        // With nothing stored the first value is 0 + 1 = 1; commit writes before returning, so the
        // next run continues from it.
        int next = prefs.getInt("value", 0) + 1;
        prefs.edit().putInt("value", next).commit();
        return next;
    }
}
