/*
 * The confirm button of the security warning: it closes the warning and wakes the thread that
 * waits on the runner's lock.
 */
package widget;

import android.content.DialogInterface;

import pay.sdk.ActionRunner;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ActionRunner runner;

    public ConfirmClickListener(ActionRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        synchronized (runner.resultLock) {
            runner.resultLock.notify();
        }
    }
}
