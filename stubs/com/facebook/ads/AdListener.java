// Stand-in for the Audience Network SDK (com.facebook.ads), which reaches only its maker's servers: only what this project calls.
package com.facebook.ads;

/** What the interstitial's and the rewarded video's listeners share. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
