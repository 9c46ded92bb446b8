/*
 * Tests the device-id providers that read an id from a bound service, using Robolectric to install
 * packages and to map component names to fake binders. OpenIdProvider needs its service connection
 * delivered by the main looper while its call is still running, so the test thread keeps idling
 * that looper until a worker thread's call finishes. resetOpenId clears Logger's flags and the
 * held service so that each test binds afresh.
 */
package device.id;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.alipay.sdk.m.r0.a_2;

import heytap.OpenIdClient;
import heytap.OpenIdClientHolder;

import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.Logger;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A service binder that checks the caller's token and answers every call with supported and the id. */
    private static Binder service(String descriptor, boolean supported) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the caller wrote a different descriptor, so a reply
                // comes only for the expected interface token.
                data.enforceInterface(descriptor);
                reply.writeNoException();
                if (code == a_2.IS_SUPPORTED) reply.writeInt(supported ? 1 : 0);
                else reply.writeString("id:" + data.readString());
                return true;
            }
        };
    }

    private void installOpenId(long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.heytap.openid";
        // A version code of 0 leaves the package unusable for the provider, as the second test
        // shows, while 1 is enough.
        info.setLongVersionCode(version);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Runs getDeviceId off the main thread while the main looper delivers the connection. */
    private String openIdOffMain() throws Exception {
        FutureTask<String> task = new FutureTask<>(() -> new OpenIdProvider().getDeviceId(app));
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    @After
    public void resetOpenId() {
        Logger.openIdSupported = false;
        Logger.openIdInitialized = false;
        OpenIdClientHolder.INSTANCE.service = null;
    }

    @Test
    public void openIdComesFromTheBoundService() throws Exception {
        installOpenId(1);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"),
                service(OpenIdClient.DESCRIPTOR, true));
        assertEquals("id:" + app.getPackageName(), openIdOffMain());
        assertEquals("id:" + app.getPackageName(), openIdOffMain());
        // Called on the main thread, the provider throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new OpenIdProvider().getDeviceId(app));
    }

    @Test
    public void openIdNullWithoutUsablePackageAndEmptyWithoutService() throws Exception {
        // Without the OpenID package, or with one at version code 0, the result is null. An
        // installed package with no service bound behind it gives an empty string.
        assertNull(new OpenIdProvider().getDeviceId(app));
        installOpenId(0);
        assertNull(new OpenIdProvider().getDeviceId(app));
        installOpenId(1);
        assertEquals("", openIdOffMain());
    }

    @Test
    public void zuiIdOnceConnectedAndSupported() {
        ComponentName name = new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        shadowOf(app).setComponentNameAndServiceForBindService(name, service(a_2.DESCRIPTOR, true));
        ZuiDeviceIdProvider provider = new ZuiDeviceIdProvider();
        // The first call only starts the bind and returns null. Once the looper delivers the
        // connection, the next call queries the service.
        assertNull(provider.getDeviceId(app));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("id:null", provider.getDeviceId(app)); // the ZUI call sends no package name
        // Both calls share one connection, so the provider binds only once.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        shadowOf(app).setComponentNameAndServiceForBindService(name, service(a_2.DESCRIPTOR, false));
        ZuiDeviceIdProvider unsupported = new ZuiDeviceIdProvider();
        unsupported.getDeviceId(app);
        shadowOf(Looper.getMainLooper()).idle();
        // A service that reports no support makes the provider return null even though it is
        // connected.
        assertNull(unsupported.getDeviceId(app));
    }

    @Test
    public void binderQueueHandsTheBinderOverOnce() throws Exception {
        BinderQueueConnection connection = new BinderQueueConnection();
        Binder binder = new Binder();
        connection.onServiceConnected(null, binder);
        // The binder passed to onServiceConnected is handed out once. A second take finds nothing
        // queued and throws IllegalStateException.
        assertSame(binder, connection.takeBinder());
        assertThrows(IllegalStateException.class, connection::takeBinder);
    }
}
