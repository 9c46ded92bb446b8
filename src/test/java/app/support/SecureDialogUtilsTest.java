/*
 * Checks the static helpers of SecureDialogUtils and TradeTokenUtils under Robolectric: an
 * encrypted preference round trip, the RC4, triple-DES and XorCodec ciphers, and the coroutine,
 * closing and array helpers. Each test calls a helper directly, then checks either its result or
 * what it leaves on its arguments, such as a suppressed exception or nulled array slots.
 */
package app.support;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import mimo_1011.codec.XorCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureDialogUtilsTest {

    @Test
    public void encryptedPrefRoundTrip() {
        Context app = RuntimeEnvironment.getApplication();
        SecureDialogUtils.putEncryptedPref(app, "vkey", "id-42");
        assertEquals("id-42", SecureDialogUtils.getEncryptedPref(app, "vkey"));
        // A key that was never written reads back as null.
        assertNull(SecureDialogUtils.getEncryptedPref(app, "other"));
    }

    @Test
    public void ciphers() {
        // the RC4 key is hidden (empty): reading it fails, so no stream is made and the data stays
        byte[] data = {1, 2, 3};
        assertNull(SecureDialogUtils.rc4Crypt(data));
        assertArrayEquals(new byte[] {1, 2, 3}, data);

        String key = "0123456789abcdefghijklmn";
        byte[] plain = "payload".getBytes(StandardCharsets.UTF_8);
        byte[] enc = SecureDialogUtils.encrypt3DES(key, "iv", plain);
        // A 24-character key is accepted, and the 7-byte payload comes back as one 8-byte block.
        // Decrypting with the same key and IV restores it.
        assertEquals(8, enc.length);
        assertArrayEquals(plain, SecureDialogUtils.decrypt3DES(key, "iv", enc));
        // A 5-character key is rejected with null rather than an exception.
        assertNull(SecureDialogUtils.encrypt3DES("short", "iv", plain));

        // The é takes more than one byte, so this round trip also checks that multi-byte
        // characters survive.
        assertEquals("x\u00e9y", XorCodec.decrypt(XorCodec.encrypt("x\u00e9y", "k3"), "k3"));
    }

    @Test
    public void coroutineHelpers() throws Exception {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        Object[] seen = new Object[2];
        // With the unconfined dispatcher the block runs at once on this thread, so the job is
        // already complete when launch returns. The mask 3 leaves both null arguments at their
        // defaults, and the block records the interceptor it ran under, which must be the scope's
        // own dispatcher.
        Job job = SecureDialogUtils.launch$default(scope, null, null, (s, c) -> {
            seen[0] = ((CoroutineScope) s).getCoroutineContext().get(ContinuationInterceptor.Key);
            return Unit.INSTANCE;
        }, 3);
        assertTrue(job.isCompleted());
        assertSame(Dispatchers.getUnconfined(), seen[0]);
        assertSame(JobKt.getJob(scope.getCoroutineContext()), TradeTokenUtils.requireJob(scope.getCoroutineContext()));

        // The job has already completed, so the handler runs before this call returns.
        SecureDialogUtils.invokeOnCompletion$default(job, true, t -> { seen[1] = "done"; return Unit.INSTANCE; }, 3);
        assertEquals("done", seen[1]);

        TradeTokenUtils.ensureJobActive(scope.getCoroutineContext());
        CoroutineScopeKt.cancel(scope, null);
        // Once the scope is cancelled, the same check throws CancellationException. A context
        // holding no Job makes requireJob throw IllegalStateException.
        assertThrows(CancellationException.class, () -> TradeTokenUtils.ensureJobActive(scope.getCoroutineContext()));
        assertThrows(IllegalStateException.class, () -> TradeTokenUtils.requireJob(EmptyCoroutineContext.INSTANCE));

        IOException cause = new IOException("read");
        Closeable failing = () -> { throw new IOException("close"); };
        // When a cause is pending, the failure from close is attached to it as a suppressed
        // exception instead of being thrown. With a null cause, as in the next call, that failure
        // propagates as an IOException.
        SecureDialogUtils.closeFinally(failing, cause);
        assertEquals("close", cause.getSuppressed()[0].getMessage());
        assertThrows(IOException.class, () -> SecureDialogUtils.closeFinally(failing, null));

        Object[] arr = {1, 2, 3, 4};
        // The range excludes its end: indices 1 and 2 become null, while slots 0 and 3 keep their
        // values.
        TradeTokenUtils.fillNulls(arr, 1, 3);
        assertArrayEquals(new Object[] {1, null, null, 4}, arr);
    }
}
