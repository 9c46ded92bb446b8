/*
 * Reads a device identifier from an external device-id service. The first call binds to the
 * service once and records whether binding succeeded; every call then reads whatever service
 * object the client holds, without waiting. Until that service is available, or when c() returns
 * false or a RemoteException occurs, the result is null.
 */
package device.id;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import device.IdProvider;

import zui.DeviceIdClient;
import zui.DeviceIdConnection;

public final class ZuiDeviceIdProvider implements IdProvider {
    public boolean initialized;

    public DeviceIdClient client;
    public boolean bound = false;

    @Override
    public final String getDeviceId(Context context) {

        // Binding happens only on the first call, and initialized stays true even if bindService
        // returned false, so a failed bind is not retried and later calls return null.
        if (!this.initialized) {
            DeviceIdClient client = new DeviceIdClient();
            this.client = client;
            client.context = context.getApplicationContext();
            client.connection = new DeviceIdConnection(client);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            bound = client.context.bindService(intent, client.connection, Context.BIND_AUTO_CREATE);
            this.initialized = true;
        }


        String deviceId = null;
        if (this.bound) {
            DeviceIdClient client = this.client;
            try {
                com.alipay.sdk.m.r0.a_2 service = client.service;
                if (service == null) {
                    return null;
                }
                if (!service.c()) {
                    return null;
                }
            } catch (RemoteException e) {
                return null;
            }

            client = this.client;
            if (client.context == null) {
                throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
            }
            try {
                com.alipay.sdk.m.r0.a_2 service = client.service;
                // A null service here leaves deviceId null; a RemoteException from a() is printed
                // and also yields null.
                if (service != null) {
                    deviceId = service.a();
                }
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return deviceId;
    }
}
