/*
 * A static facade for banner ads. The first call creates a BannerAutoAdsApi through the provider's
 * AutoAdsService and caches it in a static field. After that, every method uses the cached API.
 * Each public method first makes sure the API exists and then delegates to it with the same
 * arguments. If creation gave null, the method throws an uninitialized-property exception rather
 * than returning silently. Callers never handle the API object themselves.
 */
package com.lg.autoAds;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import provider.AutoAdsProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAutoAds {
  public static final BannerAutoAds INSTANCE = new BannerAutoAds();

  public static BannerAutoAdsApi api;

  /**
   * Creation happens once: when api is already set, later calls return at once, and the context
   * passed to those later calls is ignored.
   */
  public static void ensureApi(Context context) {
    if (api != null) {
      return;
    }
    // If the service returns null here, api stays null and the next call tries to create it again.
    api = AutoAdsProvider.getInstance(context).getLGService(AutoAdsService.class).createAutoAdsApi(BannerAutoAdsApi.class);
  }

  public static final void closeBannerAd(Activity activity, FrameLayout frameLayout) {
    ensureApi(activity);
    BannerAutoAdsApi api2 = api;
    if (api2 != null) {
      api2.closeBannerAd(activity, frameLayout);
    } else {
      // This throws, so a missing API always surfaces as an exception; the following throw null is
      // only there to end the branch.
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }

  public static final void destroy(Activity activity) {
    ensureApi(activity);
    AutoAdsApi api2 = api;
    if (api2 != null) {
      api2.destroy();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }

  public static final void init(Activity activity) {
    ensureApi(activity);
    AutoAdsApi api2 = api;
    if (api2 != null) {
      api2.init(activity);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }

  public static final void loadAndShow(Activity activity, FrameLayout frameLayout, BannerAutoAdsApi.BannerAutoAdsApiListener bannerAutoAdsApiListener) {
    ensureApi(activity);
    BannerAutoAdsApi api2 = api;
    if (api2 != null) {
      api2.loadAndShow(activity, frameLayout, bannerAutoAdsApiListener);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }
}
