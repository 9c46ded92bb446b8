/*
 * The SDK service that creates the auto-ad APIs.
 */
package com.lg.autoAds;

public interface AutoAdsService {
    <T extends AutoAdsApi> T createAutoAdsApi(Class<T> type);
}
