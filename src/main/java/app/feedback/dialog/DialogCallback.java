package app.feedback.dialog;

import android.app.AlertDialog;

public interface DialogCallback {
    void onDialogReady(AlertDialog dialog);
}
