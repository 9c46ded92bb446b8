/*
 * A flow ad that is shown in a container of the caller's.
 */
package com.lg.autoAds;

import android.app.Activity;
import android.widget.FrameLayout;

public interface FlowAutoAdsApi extends AutoAdsApi {
    void loadAndShow(Activity activity, FrameLayout frameLayout, FlowAutoAdsApiListener listener);

    interface FlowAutoAdsApiListener {
    }
}
