package ms.remote.Pgl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

public final class NetworkTypeProbe extends ValueProviders.Provider {
    @Override
    public final Object provide(int intArg, long longArg, String stringArg, Object objectArg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Context ctx = SdkEnvironment.current.context;
                String serviceName = (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(serviceName);
                Network network = cm.getActiveNetwork();
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
                } else {
                    return (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
                }
            } catch (Throwable e) {
            }
        }

        return (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
    }
}
