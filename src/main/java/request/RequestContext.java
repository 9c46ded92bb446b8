/*
 * The context of one payment request and the events that are recorded while it runs.
 */
package request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class RequestContext {
    public final Context context;
    public final List<String> events = new ArrayList<>();

    public RequestContext(Context context) {
        this.context = context;
    }
}
