package app.feedback.dialog;

import android.app.AlertDialog;
import android.view.View;

import util.Logger;

public final class DialogViewBinder {
    public final AlertDialog dialog;

    public DialogViewBinder(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void setClickListener(int viewId, View.OnClickListener listener) {
        View view = dialog.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        } else {
            Logger.e(DialogViewBinder.class.getSimpleName(),
                    "Cannot get the control with id [ " + viewId + " ] " +
                            "from the current dialog [ " + dialog + " ]", null);
        }
    }
}
