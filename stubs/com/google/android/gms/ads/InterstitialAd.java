// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;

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

    /** Logs the request, personalized unless its AdMob extras carry "npa" "1", and loads. */
    public void loadAd(AdRequest adRequest) {
        Bundle extras = adRequest.getNetworkExtrasBundle(AdMobAdapter.class);
        boolean nonPersonalized = extras != null && "1".equals(extras.getString("npa"));
        Log.i("InterstitialAd", "AdMob interstitial requested: " + adUnitId
                + (nonPersonalized ? ", non-personalized" : ", personalized"));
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
            // Opens and closes at once; the SDK closes only when the user dismisses it.
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
