package ms.remote.Pgl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import java.security.MessageDigest;

public class PglServiceClient {
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = new RemoteServiceStub(service);
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            remoteService = null;
        }
    };
    public final Context context;
    public String signatureHash;
    public volatile RemoteServiceStub remoteService;

    public PglServiceClient(Context context) {
        String tag = (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
        this.context = context;
    }

    public final String queryRemote(RemoteServiceStub stub, String key) {
        String result = null;
        String packageName = context.getPackageName();

        if (signatureHash == null) {
            Signature[] signatures = null;
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = pi.signatures;
            } catch (Exception ignore) {
            }

            String hash = null;
            if (signatures != null && signatures.length > 0) {
                byte[] data = signatures[0].toByteArray();
                try {
                    MessageDigest md = MessageDigest.getInstance(
                            (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
                    if (md != null) {
                        byte[] digest = md.digest(data);
                        StringBuilder hex = new StringBuilder();
                        for (byte b : digest) {
                            hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                        }
                        hash = hex.toString();
                    }
                } catch (Exception ignore) {
                }
            }
            this.signatureHash = hash;
        }

        String sigHash = this.signatureHash;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken((String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
            request.writeString(packageName);
            request.writeString(sigHash);
            request.writeString(key);
            stub.binder.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (Exception e) {
            String tag = (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
        } finally {
            request.recycle();
            reply.recycle();
        }

        return result;
    }

    public final void bindAndQuery(v0.ResultCallback callback) {
        boolean bound = false;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException((String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
        } else {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName((String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}), (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{})));
            intent.setAction((String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));

            try {
                if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    bound = true;
                    // gives the service time to connect before it is queried
                    try {
                        SystemClock.sleep(3000);
                    } catch (Exception ignore) {
                    }
                    RemoteServiceStub stub = this.remoteService;
                    if (stub != null) {
                        String result = queryRemote(stub, (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                }
            } catch (Throwable e) {
                String tag = (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
            } finally {
                if (bound) {
                    context.unbindService(serviceConnection);
                }

            }
        }
    }
}
