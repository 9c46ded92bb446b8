/*
 * An interstitial ad.
 */
package com.lg.autoAds;

import android.app.Activity;

/**
 * The loadAndShow overload that also takes a listener for this interstitial's events.
 */
public interface InterstitialAutoAdsApi extends AutoAdsApi {
    void loadAndShow(Activity activity, InterstitialAutoAdsApiListener listener);

    interface InterstitialAutoAdsApiListener {
    }
}
