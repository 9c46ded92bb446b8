package com.lg.autoAds;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import provider.AutoAdsProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * A static facade for flow ads. The first call creates a FlowAutoAdsApi through the provider's
 * AutoAdsService and caches it. Each method makes sure the API exists and then delegates to it. A
 * null API leads to an uninitialized-property exception. Unlike the other methods, destroy is an
 * instance method, so callers reach it through INSTANCE.
 */
public final class FlowAutoAds {
  public static final FlowAutoAds INSTANCE = new FlowAutoAds();

  public static FlowAutoAdsApi api;

  /**
   * Returns early once api is cached, so only the first successful call creates the API object.
   */
  public static void ensureApi(Context context) {
    if (api != null) {
      return;
    }
    api = AutoAdsProvider.getInstance(context).getLGService(AutoAdsService.class).createAutoAdsApi(FlowAutoAdsApi.class);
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

  public static final void loadAndShow(Activity activity, FrameLayout frameLayout, FlowAutoAdsApi.FlowAutoAdsApiListener flowAutoAdsApiListener) {
    ensureApi(activity);
    FlowAutoAdsApi api2 = api;
    if (api2 != null) {
      api2.loadAndShow(activity, frameLayout, flowAutoAdsApiListener);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }

  /**
   * This shares the same static api as the static methods, so destroying through INSTANCE affects
   * every caller.
   */
  public final void destroy(Activity activity) {
    ensureApi(activity);
    AutoAdsApi api2 = api;
    if (api2 != null) {
      api2.destroy();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }
}
