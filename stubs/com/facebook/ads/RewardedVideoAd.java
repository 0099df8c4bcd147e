// Stand-in for the Audience Network SDK (com.facebook.ads), which reaches only its maker's servers: only what this project calls.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(listener);
    }

    /** Plays a loaded video to its end. */
    public void show() {
        if (take()) {
            // Ends at once; the SDK waits for playback.
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
    }
}
