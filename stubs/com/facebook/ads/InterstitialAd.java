// Stand-in for the Audience Network SDK (com.facebook.ads), which reaches only its maker's servers: only what this project calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(listener);
    }

    /** Plays a loaded ad to its end. */
    public void show() {
        if (take()) {
            // Closes at once; the SDK waits for the user.
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
    }
}
