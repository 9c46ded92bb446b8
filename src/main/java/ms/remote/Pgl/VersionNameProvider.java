package ms.remote.Pgl;

import android.content.Context;

public final class VersionNameProvider extends ValueProviders.Provider {
    @Override
    public final Object provide(int intArg, long longArg, String stringArg, Object objectArg) {
        Context ctx = SdkEnvironment.current.context;
        return ActivityTracker.getVersionName(ctx);
    }
}
