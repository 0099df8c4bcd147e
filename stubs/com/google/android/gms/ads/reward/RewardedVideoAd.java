// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what this project calls.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/** The rewarded video; its one instance comes from MobileAds.getRewardedVideoAdInstance. */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        int errorCode = AdRequest.errorCode(adUnitId);
        loaded = errorCode < 0;
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(errorCode);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays a loaded video to its end and rewards it. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Opens, rewards and closes at once; the SDK waits for playback and the user.
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoAdClosed();
        }
    }
}
