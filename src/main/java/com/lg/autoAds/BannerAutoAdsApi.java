/*
 * A banner that is shown in, and closed from, a container of the caller's.
 */
package com.lg.autoAds;

import android.app.Activity;
import android.widget.FrameLayout;

public interface BannerAutoAdsApi extends AutoAdsApi {
    void loadAndShow(Activity activity, FrameLayout frameLayout, BannerAutoAdsApiListener listener);

    void closeBannerAd(Activity activity, FrameLayout frameLayout);

    interface BannerAutoAdsApiListener {
    }
}
