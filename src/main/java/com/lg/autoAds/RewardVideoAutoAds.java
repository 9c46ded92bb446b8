package com.lg.autoAds;

import android.app.Activity;
import android.content.Context;

import provider.AutoAdsProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * A static facade for rewarded video ads. The first call creates a RewardVideoAutoAdsApi through
 * the provider's AutoAdsService and caches it in a static field. Each method makes sure the API
 * exists and then delegates to it: destroy, a ready check, init, and loadAndShow with or without a
 * RewardVideoAutoAdsListener. A null API leads to an uninitialized-property exception instead of a
 * silent no-op.
 */
public final class RewardVideoAutoAds {
  public static final RewardVideoAutoAds INSTANCE = new RewardVideoAutoAds();

  public static RewardVideoAutoAdsApi api;

  /**
   * When api is non-null, the method returns right away, so repeated calls reuse the one cached
   * API.
   */
  public static void ensureApi(Context context) {
    if (api != null) {
      return;
    }
    api = AutoAdsProvider.getInstance(context).getLGService(AutoAdsService.class).createAutoAdsApi(RewardVideoAutoAdsApi.class);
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
   * Reports whatever the API's readiness check returns; if no API can be created, it throws
   * instead of returning false.
   */
  public static final boolean hasAdReady(Activity activity) {
    ensureApi(activity);
    AutoAdsApi api2 = api;
    if (api2 != null) {
      return api2.hasAdReady();
    }
    Intrinsics.throwUninitializedPropertyAccessException("");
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
   * With no listener given, the call goes through the base AutoAdsApi method, and the caller
   * receives no reward or close callbacks.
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
   * Only this overload passes the listener on, so callers that need the reward outcome must use
   * it.
   */
  public static final void loadAndShow(Activity activity, RewardVideoAutoAdsApi.RewardVideoAutoAdsListener rewardVideoAutoAdsListener) {
    ensureApi(activity);
    RewardVideoAutoAdsApi api2 = api;
    if (api2 != null) {
      api2.loadAndShow(activity, rewardVideoAutoAdsListener);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("");
      throw null;
    }
  }
}
