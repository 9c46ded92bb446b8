/*
 * Stand-in for the binder interface of the ZUI device-id service: c() tells whether the device
 * supports the id, a() gives it. Proxy asks the service over its binder.
 */
package com.alipay.sdk.m.r0;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface a_2 {
    String DESCRIPTOR = "zui.DeviceIdService";
    int GET_ID = IBinder.FIRST_CALL_TRANSACTION;
    int IS_SUPPORTED = IBinder.FIRST_CALL_TRANSACTION + 1;

    String a() throws RemoteException;

    boolean c() throws RemoteException;

    final class Proxy implements a_2 {
        public final IBinder binder;

        public Proxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public String a() throws RemoteException {
            Parcel reply = call(GET_ID);
            try {
                return reply.readString();
            } finally {
                reply.recycle();
            }
        }

        @Override
        public boolean c() throws RemoteException {
            Parcel reply = call(IS_SUPPORTED);
            try {
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
            }
        }

        private Parcel call(int code) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                binder.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RemoteException | RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        }
    }
}
