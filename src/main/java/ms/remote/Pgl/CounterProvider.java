package ms.remote.Pgl;

import android.content.Context;

import strings.StringKeyer;

public final class CounterProvider extends ValueProviders.Provider {
    @Override
    public final Object provide(int intArg, long longArg, String stringArg, Object objectArg) {
        Context ctx = SdkEnvironment.current.context;
        ValueCounter counter = ValueCounter.getInstance(ctx);
        int next;
        try {
            synchronized (counter) {
                next = counter.nextValue();
            }
        } catch (Exception e) {
            next = -1;
        }

        return StringKeyer.append("", next);
    }
}
