// Stand-in for the Audience Network SDK (com.facebook.ads), which reaches only its maker's servers: only what this project calls.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
