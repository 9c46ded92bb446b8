/*
 * A reward video: its listener hears of the reward and of the close.
 */
package com.lg.autoAds;

import android.app.Activity;

public interface RewardVideoAutoAdsApi extends AutoAdsApi {
    void loadAndShow(Activity activity, RewardVideoAutoAdsListener listener);

    interface RewardVideoAutoAdsListener {
        void onReward();

        void onClose();
    }
}
