/*
 * Checks, under Robolectric, the three modes of ActionRunner chosen by its last argument: 0 starts
 * the pay Intent, 1 shows a warning dialog, and 2 sets the window's soft-input mode. Tests that
 * expect a blocked payment thread to be released call waiter() before running the runner, then use
 * assertWoken() to check that the thread ended well before its 60-second wait ran out. Failures
 * are expected to show up in the task's resultStatus and as event strings in its bizContext.
 */
package pay.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import request.RequestContext;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnerTest {
    /**
     * setup() takes the activity through create, start and resume, so it has a window for the
     * dialog and for the soft-input test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PayTask task = new PayTask(activity, new RequestContext(activity));
    private final Object lock = new Object();
    /**
     * No activity resolves this scheme here, so it fails once checkActivities(true) makes
     * unresolved starts throw.
     */
    private final Intent pay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));

    /** The payment thread: waits on lock; lock is free again once it is inside wait(). */
    private Thread waiter() throws InterruptedException {
        // The latch is counted down while the thread holds lock, so the caller can only notify
        // once the thread is inside wait(). Without it, a notify could come before the wait and be
        // lost, and the thread would then sleep the full 60 s.
        CountDownLatch ready = new CountDownLatch(1);
        Thread t = new Thread(() -> {
            synchronized (lock) {
                ready.countDown();
                // The timeout bounds a missed notify, so a failing test ends instead of leaving
                // the thread parked.
                try { lock.wait(60000); } catch (InterruptedException ignored) { }
            }
        });
        t.start();
        ready.await();
        return t;
    }

    private static void assertWoken(Thread t) throws InterruptedException {
        // If the thread is still alive after 5 s, no notify reached it.
        t.join(5000);
        assertFalse(t.isAlive());
    }

    @Test
    public void startsPayIntentFromActivityOrRequestContext() {
        new ActionRunner(task, pay, lock, 0).run();
        assertEquals(pay.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Starting from an application context needs FLAG_ACTIVITY_NEW_TASK, which is why the next
        // Intent adds it; the test expects the ErrActNull2 event for the missing activity.
        PayTask noActivity = new PayTask(null, new RequestContext(activity.getApplication()));
        new ActionRunner(noActivity, new Intent(pay).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), lock, 0).run();
        assertEquals(pay.getData(), shadowOf(activity.getApplication()).getNextStartedActivity().getData());
        assertEquals("[biz|ErrActNull2|]", noActivity.bizContext.events.toString());
    }

    @Test
    public void failedStartRecordsAndWakesWaiter() throws Exception {
        // Makes startActivity throw ActivityNotFoundException for the alipays Intent, which drives
        // the failure path.
        shadowOf(activity.getApplication()).checkActivities(true);
        Thread t = waiter();
        new ActionRunner(task, pay, lock, 0).run();
        assertWoken(t);
        assertEquals("scheme_failed", task.resultStatus);
        assertTrue(task.bizContext.events.get(0).startsWith("biz|ErrActEx2|"));
        assertTrue(task.bizContext.events.get(1).startsWith("biz|StartActivityFailed|startActivityEx:"));
    }

    @Test
    public void warningIgnoresBackAndConfirmWakesWaiter() throws Exception {
        Thread t = waiter();
        new ActionRunner(null, activity, lock, 1).run();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A tracked back-key release, which cancels a dialog that has no key listener.
        dialog.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, -1, 0, KeyEvent.FLAG_TRACKING));
        // The dialog is still showing, so the back release was kept from cancelling it.
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button's dismiss runs as a main-looper message, so the paused looper must be idled
        // before the dialog is seen as closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertWoken(t);
    }

    @Test
    public void otherTypeSetsSoftInputModeAndNotifierWakesWaiter() throws Exception {
        // Here the third argument is a boxed Integer in the lock's place, and type 2 is expected
        // to apply it as the window's softInputMode.
        new ActionRunner(null, activity, 0x10, 2).run();
        assertEquals(0x10, activity.getWindow().getAttributes().softInputMode);
        Thread t = waiter();
        new ResultNotifier(task, lock).setStatusAndNotify("6001");
        assertWoken(t);
        assertEquals("6001", task.resultStatus);
    }
}
