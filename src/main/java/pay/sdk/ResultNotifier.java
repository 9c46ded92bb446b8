/*
 * Records a status on its PayTask and wakes one thread waiting on the shared lock.
 */
package pay.sdk;

import callback.ResultCallback;

import util.Utils;

public final class ResultNotifier implements ResultCallback {
    public final PayTask owner;
    public final Object lock;

    public ResultNotifier(PayTask owner, Object lock) {
        this.owner = owner;
        this.lock = lock;
    }

    public final void setStatusAndNotify(String status) {
        this.owner.resultStatus = status;
        // The status is written before notify, so a waiter that reacquires the lock reads it.
        synchronized (lock) {
            try {
                this.lock.notify();
            } catch (Throwable e) {
                Utils.recordError(this.owner.bizContext, "biz", "BSAResultEx", e);
            }
        }
    }
}
