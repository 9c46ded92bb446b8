/*
 * Stand-in for one ad of the LG SDK. No ad network is reached: loading makes the ad ready,
 * showing uses it up, and the ad's view is a placeholder that loading puts into the ad container
 * (or, for a splash, into the container of its config) and destroy takes out again.
 */
package com.lg.ads.internal.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lg.ads.open.Ad;
import com.lg.ads.open.NativeMaterialData;
import com.lg.ads.open.RewardVideoAd;
import com.lg.ads.open.ShowAd;
import com.lg.ads.open.SplashAd;

public class AdApi {
    public final Context context;
    public final String placementId;
    public AdConfig loadConfig;
    public AdConfig showConfig;
    public boolean loaded;
    public boolean shown;
    public boolean destroyed;
    public FrameLayout adContainer;
    public View adView;

    public AdApi(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public AdConfig createLoadConfigBuilder() {
        return new AdConfig();
    }

    public AdConfig createShowConfigBuilder() {
        return new AdConfig();
    }

    public void loadAd() {
        loadAd(new AdConfig());
    }

    public void loadAd(Ad.LoadAdConfig config) {
        loadConfig = (AdConfig) config;
        loaded = true;
        shown = false;
        destroyed = false;
        removeAdView();
        adView = placeholder(loadConfig.context != null ? loadConfig.context : context);
        getAdContainer().addView(adView);
    }

    public boolean isAdReady() {
        return loaded && !shown && !destroyed;
    }

    public void showAd() {
        showAd(new AdConfig());
    }

    public void showAd(ShowAd.ShowAdConfig config) {
        if (!isAdReady()) {
            return;
        }
        showConfig = (AdConfig) config;
        shown = true;
        if (showConfig.showListener instanceof RewardVideoAd.RewardVideoAdListener) {
            ((RewardVideoAd.RewardVideoAdListener) showConfig.showListener).onReward(showConfig.customParams);
        }
    }

    public void playAd(SplashAd.SplashAdPlayConfig config) {
        AdConfig playConfig = (AdConfig) config;
        loadAd(playConfig);
        if (playConfig.adContainer != null) {
            getAdContainer().removeView(adView);
            playConfig.adContainer.addView(adView);
        }
        shown = true;
    }

    public FrameLayout getAdContainer() {
        if (adContainer == null) {
            adContainer = new FrameLayout(context);
        }
        return adContainer;
    }

    public NativeMaterialData getNativeMaterialData() {
        return new NativeMaterialData() {
            @Override
            public String toString() {
                return "NativeMaterialData[" + placementId + (loaded ? ", loaded]" : "]");
            }
        };
    }

    public void destroy() {
        removeAdView();
        loaded = false;
        destroyed = true;
    }

    private void removeAdView() {
        detach(adView);
        adView = null;
    }

    /**
     * Takes a view out of the container it is in, if any.
     */
    public static void detach(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The view of a loaded ad: a solid block with the word for an ad on it.
     */
    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1e, 0x6f, 0xd9));
        return view;
    }
}
