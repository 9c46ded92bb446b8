/*
 * The providers of the values that the environment report collects.
 */
package ms.remote.Pgl;

public final class ValueProviders {

    public abstract static class Provider {
        public abstract Object provide(int intArg, long longArg, String stringArg, Object objectArg);
    }
}
