// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        int errorCode = AdRequest.errorCode(adUnitId);
        loaded = errorCode < 0;
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(errorCode);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays a loaded ad to its end and logs it. */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "AdMob interstitial shown: " + adUnitId);
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
