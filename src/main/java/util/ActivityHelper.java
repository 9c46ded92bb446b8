/*
 * Records that a payment step could not start its activity.
 */
package util;

import android.app.Activity;

import request.RequestContext;

public final class ActivityHelper {

    public static void handleFailure(Activity activity, RequestContext requestContext, String tag) {
        Utils.recordEvent(requestContext, "biz", "StartActivityFailed", tag + ":" + activity);
    }
}
