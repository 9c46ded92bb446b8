package ms.remote.Pgl;

import android.content.Context;

import java.lang.reflect.Method;

public class ReflectiveProvider {
    public final Context context;
    public Class providerClass;
    public Object providerInstance;
    public Method providerMethod;

    public ReflectiveProvider(Context context) {
        this.context = context;
        try {
            providerClass = Class.forName((String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
            providerInstance = providerClass.newInstance();
        } catch (Exception ignore) {
        }
        try {
            providerMethod = providerClass.getMethod((String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}), Context.class);
        } catch (Exception ignore) {
        }
    }

    public final String fetchProviderValue() {
        Context ctx = this.context;
        Object instance = this.providerInstance;
        if (instance != null) {
            Method m = this.providerMethod;
            if (m != null) {
                try {
                    Object result = m.invoke(instance, ctx);
                    return (String) result;
                } catch (Exception ignore) {
                }
            }
        }
        return null;
    }
}
