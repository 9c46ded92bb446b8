/*
 * An ad that the SDK loads and shows by itself.
 */
package com.lg.autoAds;

import android.app.Activity;

public interface AutoAdsApi {
    void init(Activity activity);

    boolean hasAdReady();

    void loadAndShow(Activity activity);

    void destroy();
}
