/*
 * The environment that the providers run in: the current one and its context.
 */
package ms.remote.Pgl;

import android.content.Context;

public final class SdkEnvironment {
    public static SdkEnvironment current;
    public final Context context;

    public SdkEnvironment(Context context) {
        this.context = context;
    }
}
