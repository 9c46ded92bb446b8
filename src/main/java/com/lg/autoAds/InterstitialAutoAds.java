package com.lg.autoAds;

import android.app.Activity;
import android.content.Context;

import provider.AutoAdsProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * A static facade for interstitial ads. The first call creates an InterstitialAutoAdsApi through
 * the provider's AutoAdsService and caches it in a static field. Each method makes sure the API
 * exists and then delegates to it: destroy, a ready check, init, and two loadAndShow overloads,
 * with and without a listener. When no API could be created, every method throws an
 * uninitialized-property exception.
 */
public final class InterstitialAutoAds {
  public static final InterstitialAutoAds INSTANCE = new InterstitialAutoAds();

  public static InterstitialAutoAdsApi api;

  /**
   * The cached API is created once for the whole process; the first context that succeeds decides
   * how the provider is looked up.
   */
  public static void ensureApi(Context context) {
    if (api != null) {
      return;
    }
    api = AutoAdsProvider.getInstance(context).getLGService(AutoAdsService.class).createAutoAdsApi(InterstitialAutoAdsApi.class);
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

  /**
   * The result comes straight from the API, so this facade adds no readiness logic of its own.
   */
  public static final boolean hasAdReady(Activity activity) {
    ensureApi(activity);
    AutoAdsApi api2 = api;
    if (api2 != null) {
      return api2.hasAdReady();
    }
    Intrinsics.throwUninitializedPropertyAccessException("");
    // The throw null after the call is never reached; it only ends the method so that it compiles
    // with a boolean return type.
    throw null;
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

  /**
   * The overload without a listener goes through the AutoAdsApi method, so the caller gets no
   * callbacks about the ad.
   */
  public static final void loadAndShow(Activity activity) {
    ensureApi(activity);
    AutoAdsApi api2 = api;
    if (api2 != null) {
      api2.loadAndShow(activity);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }

  /**
   * The overload with a listener needs the InterstitialAutoAdsApi type, because only that type
   * offers loadAndShow with a listener.
   */
  public static final void loadAndShow(Activity activity, InterstitialAutoAdsApi.InterstitialAutoAdsApiListener interstitialAutoAdsApiListener) {
    ensureApi(activity);
    InterstitialAutoAdsApi api2 = api;
    if (api2 != null) {
      api2.loadAndShow(activity, interstitialAutoAdsApiListener);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }
}
