/*
 * Stand-in for the LG SDK's ad service: it creates the ad APIs behind the app's ad classes, the
 * delegate of LgAdsLayout and the component that runs LgAdsPage.
 */
package com.lg.ads.internal.service;

import android.app.Activity;
import android.content.Context;

import com.lg.ads.internal.api.AdApi;
import com.lg.ads.internal.api.AdPageComponent;
import com.lg.ads.internal.api.RewardedVideoAdApi;
import com.lg.ads.internal.api.ViewDelegate;
import com.lg.ads.internal.api.ViewDelegateApi;
import com.lg.ads.open.AdComponent;

public final class AdsService {

    public AdApi createBannerAdApi(Context context, String placementId) {
        return new AdApi(context, placementId);
    }

    public AdApi createInterstitialAdApi(Context context, String placementId) {
        return new AdApi(context, placementId);
    }

    public AdApi createNativeAdApi(Context context, String placementId) {
        return new AdApi(context, placementId);
    }

    public AdApi createSplashAdApi(Context context, String placementId) {
        return new AdApi(context, placementId);
    }

    public RewardedVideoAdApi createRewardedVideoAdApi(Context context, String placementId) {
        return new RewardedVideoAdApi(context, placementId);
    }

    public ViewDelegateApi createViewDelegateApi(Context context, ViewDelegateApi parentApi) {
        return new ViewDelegate(parentApi);
    }

    public AdComponent createAdComponent(Activity activity, AdComponent parentApi) {
        return new AdPageComponent(activity, parentApi);
    }
}
