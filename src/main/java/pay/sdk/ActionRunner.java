/*
 * Runs one of three UI actions as a Runnable, chosen by type. Type 0 starts the Intent in payload
 * for a PayTask, type 1 shows a blocking security-warning dialog over the Activity in payload, and
 * any other value sets that Activity's soft-input mode. What target, payload and resultLock hold
 * depends on the type. On a failed launch, case 0 stores "scheme_failed" on the PayTask and
 * notifies resultLock so a thread waiting on it wakes.
 */
package pay.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;

import app.support.SecureDialogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.ActivityHelper;
import util.Utils;

import widget.ConfirmClickListener;
import widget.DialogKeyListener;

public final class ActionRunner implements Runnable {

    public final int type;
    public final Object target;
    public final Object payload;
    public final Object resultLock;

    public ActionRunner(Object target, Object payload, Object resultLock, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.resultLock = resultLock;
    }

    public final void run() {
        switch (type) {
            case 0: {
                try {
                    // Prefers the PayTask's activity; without one it records "ErrActNull2" and
                    // falls back to bizContext.context, doing nothing if that is also null.
                    if (((PayTask) target).activity != null) {
                        ((PayTask) target).activity.startActivity((Intent) payload);
                    } else {
                        Utils.recordEvent(((PayTask) target).bizContext, "biz", "ErrActNull2", "");
                        Context context = ((PayTask) target).bizContext.context;
                        if (context != null) {
                            context.startActivity((Intent) payload);
                        }
                    }
                } catch (Throwable e) {
                    Utils.recordError(((PayTask) target).bizContext, "biz", "ErrActEx2", e);
                    ActivityHelper.handleFailure(((PayTask) target).activity, ((PayTask) target).bizContext, "startActivityEx");
                    // notify requires holding resultLock; the status is set inside the same block,
                    // so the woken thread reads "scheme_failed".
                    synchronized (resultLock) {
                        try {
                            ((PayTask) target).resultStatus = "scheme_failed";
                            resultLock.notify();
                        } catch (Throwable e1) {
                            Utils.recordError(((PayTask) target).bizContext, "biz", "BSAResultEx", e1);
                        }
                    }
                }
                return;
            }
            case 1: {
                Activity activity = (Activity) payload;
                ConfirmClickListener listener = new ConfirmClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The literal is non-empty, so the confirm button is always added; it is
                // registered as the negative button with ConfirmClickListener.
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", listener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog alertDialog = builder.create();
                // Touching outside the dialog does not dismiss it, and key presses go to
                // DialogKeyListener.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setOnKeyListener(new DialogKeyListener());
                // A failure to show the dialog is logged through formatLog and not rethrown.
                try {
                    alertDialog.show();
                    return;
                } catch (Throwable e) {
                    SecureDialogUtils.formatLog("mspl", "showDialog ");
                    StringWriter stringWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter));
                    stringWriter.toString();
                }
                return;
            }
            default: {
                try {
                    // In this case resultLock carries an Integer soft-input mode rather than a
                    // lock; a null window or any exception ends the run silently.
                    Window window = ((Activity) payload).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) resultLock);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            }

        }
    }
}
