/*
 * Stand-in for the LG SDK's ad configs: one builder that serves every ad class's load, show and
 * play builders, and is itself the config that it builds.
 */
package com.lg.ads.internal.api;

import android.content.Context;
import android.view.ViewGroup;

import com.lg.ads.open.Ad;
import com.lg.ads.open.BannerAd;
import com.lg.ads.open.InterstitialAd;
import com.lg.ads.open.NativeAd;
import com.lg.ads.open.RewardVideoAd;
import com.lg.ads.open.SplashAd;

import java.util.HashMap;
import java.util.Map;

public final class AdConfig implements
        BannerAd.BannerAdLoadConfigBuilder, BannerAd.BannerAdLoadConfig,
        InterstitialAd.InterstitialAdLoadConfigBuilder, InterstitialAd.InterstitialAdLoadConfig,
        InterstitialAd.InterstitialAdShowConfigBuilder, InterstitialAd.InterstitialAdShowAdConfig,
        NativeAd.NativeAdLoadConfigBuilder, NativeAd.NativeAdLoadConfig,
        RewardVideoAd.RewardVideoAdLoadConfigBuilder, RewardVideoAd.RewardedVideoLoadAdConfig,
        RewardVideoAd.RewardedVideoAdShowConfigBuilder, RewardVideoAd.RewardedVideoShowAdConfig,
        SplashAd.SplashAdPlayConfigBuilder, SplashAd.SplashAdPlayConfig {
    public Context context;
    public ViewGroup adContainer;
    public Ad.AdLoadListener loadListener;
    public Ad.AdListener showListener;
    public long timeout;
    public final Map<String, Object> customParams = new HashMap<>();

    @Override
    public AdConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public AdConfig setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
        return this;
    }

    @Override
    public AdConfig setAdLoadListener(Ad.AdLoadListener listener) {
        this.loadListener = listener;
        return this;
    }

    @Override
    public AdConfig setAdShowListener(BannerAd.BannerAdListener listener) {
        this.showListener = listener;
        return this;
    }

    @Override
    public AdConfig setAdShowListener(InterstitialAd.InterstitialAdListener listener) {
        this.showListener = listener;
        return this;
    }

    @Override
    public AdConfig setAdShowListener(RewardVideoAd.RewardVideoAdListener listener) {
        this.showListener = listener;
        return this;
    }

    @Override
    public AdConfig setAdShowListener(SplashAd.SplashAdListener listener) {
        this.showListener = listener;
        return this;
    }

    @Override
    public AdConfig setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    public AdConfig withCustomParam(String key, Object value) {
        customParams.put(key, value);
        return this;
    }

    @Override
    public AdConfig build() {
        return this;
    }
}
