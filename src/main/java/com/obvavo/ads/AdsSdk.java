/*
 * The app's entry to the ad SDK: one shared instance that starts the LG SDK, runs the callback
 * after consent and shows the enter-game ad.
 */
package com.obvavo.ads;

import android.app.Activity;
import android.app.Application;

import com.lg.autoAds.InterstitialAutoAds;
import com.lg.autoAds.InterstitialAutoAdsApi;
import com.lg.sdk.open.LGSdk;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AdsSdk {
    public static final Lazy<AdsSdk> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdsSdk::new);

    public static AdsSdk getInstance() {
        return lazyInstance.getValue();
    }

    public void init(Application app, String appId, String channelId, String projectId, boolean isDM) {
        LGSdk.init(app, appId, channelId, projectId, isDM);
    }

    public void authCallback(Runnable callback) {
        callback.run();
    }

    public void showEnterGameAd(Activity activity, InterstitialAutoAdsApi.InterstitialAutoAdsApiListener listener) {
        activity.runOnUiThread(() -> InterstitialAutoAds.loadAndShow(activity, listener));
    }
}
