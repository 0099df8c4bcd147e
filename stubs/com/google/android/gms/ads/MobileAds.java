// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private static final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd();

    private MobileAds() {
    }

    /** The one rewarded video instance that the whole app shares. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return rewardedVideoAd;
    }
}
