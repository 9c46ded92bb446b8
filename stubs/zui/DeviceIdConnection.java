/*
 * Stand-in for the connection to the ZUI device-id service: it gives the client the connected
 * service, talking over the bound binder.
 */
package zui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.sdk.m.r0.a_2;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdClient client;

    public DeviceIdConnection(DeviceIdClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = new a_2.Proxy(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
    }
}
