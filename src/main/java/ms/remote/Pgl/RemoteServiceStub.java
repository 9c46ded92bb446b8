/*
 * The bound remote service, queried through its binder.
 */
package ms.remote.Pgl;

import android.os.IBinder;

public final class RemoteServiceStub {
    public final IBinder binder;

    public RemoteServiceStub(IBinder binder) {
        this.binder = binder;
    }
}
