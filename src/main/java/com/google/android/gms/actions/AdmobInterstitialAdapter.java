/*
 * Loads and shows an AdMob interstitial whose ad unit id comes from the JSON passed to loadAd. The
 * first load with a non-empty id creates the interstitial and a listener that turns its clicked,
 * closed, failed, loaded and opened events into onAdClicked, onAdClosed, onAdLoadFailed,
 * onAdLoaded and onAdDisplayed. Later loads reuse that interstitial.
 */
package com.google.android.gms.actions;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v4.hardware.fingerprint.a;
import android.support.v4.media.b;
import android.text.TextUtils;

import com.facebook.ads.internal.view.d.a.y;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

public class AdmobInterstitialAdapter extends a {

  @Keep
  public AdmobInterstitialAdapter(Context context) {
    super(context);
  }

  @Override
  protected void internalLoadAd(JSONObject jsonObject) {
    String adUnitId = jsonObject.optString("k7VNDmZu");
    // The id is used only when no interstitial exists yet; an id in any later JSON is ignored, and
    // a later JSON without one still reuses the existing ad.
    if (!TextUtils.isEmpty(adUnitId) && interstitialAd == null) {
      interstitialAd = new InterstitialAd(getContext());
      interstitialAd.setAdUnitId(adUnitId);
      interstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClicked() {
          super.onAdClicked();
          AdmobInterstitialAdapter.this.onAdClicked();
        }

        @Override
        public void onAdClosed() {
          super.onAdClosed();
          AdmobInterstitialAdapter.this.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int i) {
          super.onAdFailedToLoad(i);
          AdmobInterstitialAdapter.this.onAdLoadFailed(b.toErrorCode(i));
        }

        @Override
        public void onAdLoaded() {
          super.onAdLoaded();
          AdmobInterstitialAdapter.this.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
          super.onAdOpened();
          AdmobInterstitialAdapter.this.onAdDisplayed();
        }
      });
    }
    // Example: a first load with an empty id leaves the field null and ends in INTERNAL_ERROR; an
    // ad that is already loaded is reported at once without a new request.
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

  // The AdMob interstitial, created on the first load with an ad unit id.
  private InterstitialAd interstitialAd;
}
