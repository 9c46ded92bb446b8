/*
 * Stand-in for the LG SDK's auto-ad service: each API it creates is a new AutoAd.
 */
package com.lg.ads.internal.service;

import com.lg.ads.internal.api.AutoAd;
import com.lg.autoAds.AutoAdsApi;
import com.lg.autoAds.AutoAdsService;

public final class AutoAdsServiceImpl implements AutoAdsService {

    @Override
    public <T extends AutoAdsApi> T createAutoAdsApi(Class<T> type) {
        return type.cast(new AutoAd());
    }
}
