/*
 * Stand-in for an ad that the LG SDK loads and shows by itself; one class serves banners, flow
 * ads, interstitials and reward videos. No ad network is reached: init preloads the ad, a show
 * uses it up and counts, a reward video gives its reward and then closes, and a banner or flow ad
 * is a placeholder view put into the given container until it is closed or destroyed.
 */
package com.lg.ads.internal.api;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lg.autoAds.BannerAutoAdsApi;
import com.lg.autoAds.FlowAutoAdsApi;
import com.lg.autoAds.InterstitialAutoAdsApi;
import com.lg.autoAds.RewardVideoAutoAdsApi;

public final class AutoAd implements BannerAutoAdsApi, FlowAutoAdsApi, InterstitialAutoAdsApi, RewardVideoAutoAdsApi {
    public boolean initialized;
    public boolean loaded;
    public int shows;
    public View adView;

    @Override
    public void init(Activity activity) {
        initialized = true;
        loaded = true;
    }

    @Override
    public boolean hasAdReady() {
        return loaded;
    }

    @Override
    public void loadAndShow(Activity activity) {
        shows++;
        loaded = false;
    }

    @Override
    public void loadAndShow(Activity activity, InterstitialAutoAdsApiListener listener) {
        loadAndShow(activity);
    }

    @Override
    public void loadAndShow(Activity activity, RewardVideoAutoAdsListener listener) {
        loadAndShow(activity);
        if (listener != null) {
            listener.onReward();
            listener.onClose();
        }
    }

    @Override
    public void loadAndShow(Activity activity, FrameLayout frameLayout, BannerAutoAdsApiListener listener) {
        showIn(activity, frameLayout);
    }

    @Override
    public void loadAndShow(Activity activity, FrameLayout frameLayout, FlowAutoAdsApiListener listener) {
        showIn(activity, frameLayout);
    }

    @Override
    public void closeBannerAd(Activity activity, FrameLayout frameLayout) {
        frameLayout.removeView(adView);
    }

    @Override
    public void destroy() {
        removeAdView();
        loaded = false;
        initialized = false;
    }

    private void removeAdView() {
        AdApi.detach(adView);
        adView = null;
    }

    private void showIn(Activity activity, FrameLayout frameLayout) {
        removeAdView();
        loadAndShow(activity);
        adView = AdApi.placeholder(activity);
        frameLayout.addView(adView);
    }
}
