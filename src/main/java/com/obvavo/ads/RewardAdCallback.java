/*
 * Wraps the listener of a reward-video ad. The reward reaches the listener once. When the ad
 * closes without a reward and the server switch says a finished ad is not needed, the reward is
 * granted on close, before the close itself is forwarded.
 */
package com.obvavo.ads;

import com.lg.autoAds.RewardVideoAutoAdsApi;

import kotlin.jvm.internal.Ref;

public final class RewardAdCallback implements RewardVideoAutoAdsApi.RewardVideoAutoAdsListener {
    public final RewardVideoAutoAdsApi.RewardVideoAutoAdsListener listener;
    public final Ref.BooleanRef rewarded;
    public final boolean ignoreFinish;

    public RewardAdCallback(RewardVideoAutoAdsApi.RewardVideoAutoAdsListener listener, Ref.BooleanRef rewarded, boolean ignoreFinish) {
        this.listener = listener;
        this.rewarded = rewarded;
        this.ignoreFinish = ignoreFinish;
    }

    @Override
    public void onReward() {
        if (!rewarded.element) {
            rewarded.element = true;
            listener.onReward();
        }
    }

    @Override
    public void onClose() {
        if (ignoreFinish) {
            onReward();
        }
        listener.onClose();
    }
}
