/*
 * Hands the IBinder from a service connection to a waiting thread: onServiceConnected puts the
 * binder on a blocking queue, and takeBinder waits up to five seconds for it. Each instance yields
 * its binder at most once. The mode, chosen by which constructor is used, only selects a switch
 * branch, and both branches use the same queue.
 */
package device.id;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BinderQueueConnection implements ServiceConnection {
    /**
     * Set by the first takeBinder call; any later call throws IllegalStateException, even if that
     * first call timed out with null.
     */
    public boolean retrieved;
    public final LinkedBlockingQueue<IBinder> queue;
    public int mode;

    public BinderQueueConnection(int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.retrieved = false;
            this.queue = new LinkedBlockingQueue<>();
            return;
        }
        this.retrieved = false;
        this.queue = new LinkedBlockingQueue<>();
    }

    public final IBinder takeBinder() throws InterruptedException {
        LinkedBlockingQueue<IBinder> linkedBlockingQueue;
        switch (this.mode) {
            case 0:
                linkedBlockingQueue = this.queue;
                if (this.retrieved) {
                    throw new IllegalStateException();
                }
                this.retrieved = true;
                // poll returns null if no binder arrives within 5 seconds, so callers must handle
                // a null result.
                return linkedBlockingQueue.poll(5L, TimeUnit.SECONDS);
            default:
                linkedBlockingQueue = this.queue;
                if (this.retrieved) {
                    throw new IllegalStateException();
                }
                this.retrieved = true;
                return linkedBlockingQueue.poll(5L, TimeUnit.SECONDS);
        }
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        LinkedBlockingQueue<IBinder> linkedBlockingQueue;
        switch (this.mode) {
            case 0:
                linkedBlockingQueue = this.queue;
                break;
            default:
                linkedBlockingQueue = this.queue;
                break;
        }

        try {
            // The queue is unbounded, so put does not wait for space; an interrupt is swallowed
            // without queuing the binder.
            linkedBlockingQueue.put(iBinder);
        } catch (InterruptedException e) {
        }
    }

    public final void onServiceDisconnected(ComponentName componentName) {
    }

    public BinderQueueConnection() {
        this(0);
    }

    /**
     * The argument is ignored; this constructor only selects mode 1.
     */
    public BinderQueueConnection(Object o) {
        this(1);
    }

}
