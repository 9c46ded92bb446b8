/*
 * Returns an OpenID from an external identity service, or null when the service's package is not
 * installed. The first call checks the package once and stores the outcome in Logger's static
 * openIdSupported and openIdInitialized flags. Later work goes through the shared
 * OpenIdClientHolder.INSTANCE client: it binds the service if needed, waits briefly for it, then
 * queries it. It must run off the main thread, and it returns an empty string when the service
 * cannot be reached or the query fails.
 */
package device.id;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import device.IdProvider;

import heytap.OpenIdClient;
import heytap.OpenIdClientHolder;

import util.Logger;

public final class OpenIdProvider implements IdProvider {
    public boolean initialized;

    @Override
    public final String getDeviceId(Context context) {
        if (!initialized) {
            Context applicationContext = context.getApplicationContext();
            boolean supported = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is missing; the
                // exception is printed and supported stays false.
                PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                // API 28 and later read getLongVersionCode and earlier releases read the int
                // versionCode; either way, a version of 1 or more counts as supported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (packageInfo != null && packageInfo.getLongVersionCode() >= 1) {
                        supported = true;
                    }
                } else if (packageInfo != null && packageInfo.versionCode >= 1) {
                    supported = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Logger.openIdSupported = supported;
            Logger.openIdInitialized = true;
            this.initialized = true;
        }

        String openId;
        // Unsupported devices get null, which is distinct from the empty string returned when the
        // service cannot be reached.
        if (!Logger.openIdInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else if (!Logger.openIdSupported) {
            return null;
        } else {
            if (!Logger.openIdInitialized) {
                throw new RuntimeException("SDK Need Init First!");
            } else {
                OpenIdClient client = OpenIdClientHolder.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                // Locking the shared client serialises callers, so only one thread at a time binds
                // or queries it.
                synchronized (client) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalStateException("Cannot run on MainThread");
                    } else if (client.service == null) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                        // The thread waits at most 3000 ms on client.lock; if the service is still
                        // null afterwards, the result is an empty string.
                        if (applicationContext.bindService(intent, client.connection, Context.BIND_AUTO_CREATE)) {
                            synchronized (client.lock) {
                                try {
                                    client.lock.wait(3000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (client.service == null) {
                            openId = "";
                        } else {
                            try {
                                openId = client.getOpenId(applicationContext);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                openId = "";
                            }
                        }
                    } else {
                        try {
                            openId = client.getOpenId(applicationContext);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            openId = "";
                        }
                    }
                    return openId;
                }
            }
        }
    }
}
