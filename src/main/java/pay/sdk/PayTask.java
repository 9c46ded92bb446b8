/*
 * One payment: the activity it runs from, its request context, and the status that the UI
 * actions leave for the waiting thread.
 */
package pay.sdk;

import android.app.Activity;

import request.RequestContext;

public final class PayTask {
    public final Activity activity;
    public final RequestContext bizContext;
    public volatile String resultStatus;

    public PayTask(Activity activity, RequestContext bizContext) {
        this.activity = activity;
        this.bizContext = bizContext;
    }
}
