/*
 * Stand-in for the LG SDK's reward-video ad: an AdApi whose show hands the reward to the show
 * listener.
 */
package com.lg.ads.internal.api;

import android.content.Context;

public final class RewardedVideoAdApi extends AdApi {

    public RewardedVideoAdApi(Context context, String placementId) {
        super(context, placementId);
    }
}
