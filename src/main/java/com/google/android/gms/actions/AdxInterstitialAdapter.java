/*
 * Loads and shows an interstitial through the Google Mobile Ads InterstitialAd, with the ad unit
 * id read from the load JSON. The first load with an id creates the ad and a listener that maps
 * its clicked, closed, failed, loaded and opened events onto onAdClicked, onAdClosed,
 * onAdLoadFailed, onAdLoaded and onAdDisplayed. Later loads reuse it and ignore any new id.
 */
package com.google.android.gms.actions;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v4.hardware.fingerprint.a;
import android.text.TextUtils;

import com.facebook.ads.internal.view.d.a.y;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

public class AdxInterstitialAdapter extends a {

  @Keep
  public AdxInterstitialAdapter(Context context) {
    super(context);
  }

  @Override
  protected void internalLoadAd(JSONObject jsonObject) {
    try {
      // A missing key gives null, which TextUtils.isEmpty treats as empty, so no ad is created.
      String adUnitId = jsonObject.has("k7VNDmZu") ? jsonObject.getString("k7VNDmZu") : null;
      if (!TextUtils.isEmpty(adUnitId) && interstitialAd == null) {
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
          @Override
          public void onAdClicked() {
            super.onAdClicked();
            AdxInterstitialAdapter.this.onAdClicked();
          }

          @Override
          public void onAdClosed() {
            super.onAdClosed();
            AdxInterstitialAdapter.this.onAdClosed();
          }

          @Override
          public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            AdxInterstitialAdapter.this.onAdLoadFailed(android.support.v4.media.b.toErrorCode(i));
          }

          @Override
          public void onAdLoaded() {
            super.onAdLoaded();
            AdxInterstitialAdapter.this.onAdLoaded();
          }

          @Override
          public void onAdOpened() {
            super.onAdOpened();
            AdxInterstitialAdapter.this.onAdDisplayed();
          }
        });
      }
    } catch (JSONException e) {
      // A JSON error is logged and the method goes on to the instance check, so it ends the same
      // way as a missing id.
      e.printStackTrace();
    }

    // With an instance, a loaded ad is reported at once and otherwise a new request is made; with
    // none, the load fails with INTERNAL_ERROR.
    if (interstitialAd != null) {
      if (interstitialAd.isLoaded()) {
        onAdLoaded();
      } else {
        interstitialAd.loadAd(new AdRequest.Builder().build());
      }
      return;
    }
    onAdLoadFailed(y.INTERNAL_ERROR);
  }

  @Override
  @Keep
  public boolean isLoaded() {
    return interstitialAd != null && interstitialAd.isLoaded();
  }

  @Override
  @Keep
  public void show() {
    if (interstitialAd != null) {
      interstitialAd.show();
    }
  }

  // The interstitial, created on the first load with an ad unit id.
  private InterstitialAd interstitialAd;
}
