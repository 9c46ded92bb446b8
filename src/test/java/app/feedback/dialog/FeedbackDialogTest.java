/*
 * Robolectric tests of the feedback dialog and its listeners: the submit button needs text, the
 * centered dialog routes clicks by kind, and the retry listener either opens the Wi-Fi picker or
 * clears a pending retry only when a network is active.
 */
package app.feedback.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import app.support.SecureDialogUtils;
import com.yfy.xqclds.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void submitNeedsText() {
        FeedbackDialog dialog = new FeedbackDialog(activity);
        dialog.show();
        View submit = dialog.findViewById(R.id.btn_feedback_submit);
        // With an empty text box the dialog stays open and a toast is shown.
        submit.performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(ShadowToast.getLatestToast());
        ((EditText) dialog.findViewById(R.id.et_feedback_content)).setText("slow");
        submit.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void centeredDialogClicks() {
        DialogViewBinder binder = SecureDialogUtils.showCenteredDialog(activity, R.layout.dialog_feedback);
        AlertDialog[] got = new AlertDialog[1];
        // Kind 0 hands the dialog to the callback when the button is clicked.
        binder.setClickListener(R.id.btn_feedback_submit, new ClickDispatcher(0, binder, (DialogCallback) d -> got[0] = d));
        binder.dialog.findViewById(R.id.btn_feedback_submit).performClick();
        assertSame(binder.dialog, got[0]);

        // An id missing from the layout gets no listener; it is logged under DialogViewBinder with
        // the id.
        binder.setClickListener(12345, v -> fail());
        assertTrue(ShadowLog.getLogsForTag("DialogViewBinder").get(0).msg.contains("12345"));

        com.xiaomi.gamecenter.sdk.b sdk = new com.xiaomi.gamecenter.sdk.b();
        View edit = binder.dialog.findViewById(R.id.et_feedback_content);
        // Kind 2 passes the clicked view on to the SDK object.
        new ClickDispatcher(2, sdk, activity).onClick(edit);
        assertSame(edit, sdk.lastClicked);

        new DismissClickListener(binder.dialog).onClick(null);
        assertFalse(binder.dialog.isShowing());
    }

    @Test
    public void networkRetry() {
        // Mode 0 opens the system Wi-Fi picker, with no holder needed.
        new NetworkRetryListener(null, activity, 0).onClick(null);
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());

        NetworkStatusHolder holder = new NetworkStatusHolder();
        holder.retryView = new View(activity);
        holder.retryPending = true;
        NetworkRetryListener retry = new NetworkRetryListener(holder, activity, 1);
        // With the emulated default network present, mode 1 hides the retry view and clears the
        // pending flag.
        retry.onClick(null);
        assertEquals(View.INVISIBLE, holder.retryView.getVisibility());
        assertFalse(holder.retryPending);

        holder.retryPending = true;
        // With no active network the retry stays pending and a toast is shown.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        retry.onClick(null);
        assertTrue(holder.retryPending);
        assertNotNull(ShadowToast.getLatestToast());
    }
}
