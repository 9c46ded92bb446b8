/*
 * Stand-in for the client of the HeyTap OpenID service, which can't be had here. Once the
 * service is bound it asks it, over the bound binder, for the OpenID of the calling package.
 */
package heytap;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenIdClient {
    public static final String DESCRIPTOR = "heytap.OpenIdService";
    public static final int GET_OPEN_ID = IBinder.FIRST_CALL_TRANSACTION;

    public final Object lock = new Object();
    public volatile IBinder service;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public String getOpenId(Context context) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(context.getPackageName());
            service.transact(GET_OPEN_ID, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
