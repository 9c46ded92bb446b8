/*
 * Tests the providers in ms.remote.Pgl, each of which answers through provide with a value or
 * null. setUp installs a fresh SdkEnvironment for the application context before every test.
 */
package ms.remote.Pgl;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PglProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SdkEnvironment.current = new SdkEnvironment(context);
    }

    @Test
    public void versionNameIsTheManifests() {
        // The version name comes from the app manifest, which here gives 1.0.
        assertEquals("1.0", new VersionNameProvider().provide(0, 0, null, null));
    }

    @Test
    public void counterGoesUpByOnePerCall() {
        CounterProvider provider = new CounterProvider();
        int first = Integer.parseInt((String) provider.provide(0, 0, null, null));
        // The counter returns its value as a string, and each call adds one.
        assertEquals(String.valueOf(first + 1), provider.provide(0, 0, null, null));
    }

    /** The hidden strings resolve to "", so these jobs take their error paths. */
    @Test
    public void hiddenStringsLeadToErrorPaths() {
        assertNull(ActivityTracker.findActivity());
        assertNull(new SensorSampleProvider().provide(0, 0, null, null));
        assertTrue(SensorRecorder.getInstance(context).samples.isEmpty());
        assertEquals("", new NetworkTypeProbe().provide(0, 0, null, null));
        assertNull(new ReflectiveProvider(context).fetchProviderValue());
        // Without a usable service the client throws IllegalStateException instead of returning a
        // value.
        assertThrows(IllegalStateException.class, () -> new PglServiceClient(context).bindAndQuery(null));
    }
}
