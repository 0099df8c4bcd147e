// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** A banner: a view that logs whether its ad loaded. */
public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // Only logs; the SDK fetches and shows an ad.
        int errorCode = AdRequest.errorCode(adUnitId);
        Log.i("AdView", errorCode < 0 ? "Banner loaded: " + adUnitId : "Banner failed to load: " + errorCode);
    }
}
