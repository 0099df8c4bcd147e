/*
 * Loads and shows an Audience Network interstitial for a placement id from the load JSON, with the
 * adapter as its listener. SDK displayed, dismissed, loaded, clicked and error events become
 * onAdDisplayed, onAdClosed, onAdLoaded, onAdClicked and onAdLoadFailed; impressions are ignored.
 * A static flag shared by all instances blocks loads while any of them shows an interstitial.
 */
package com.google.android.gms.actions;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v4.hardware.fingerprint.a;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.view.d.a.y;

import org.json.JSONObject;

public class FanInterstitialAdapter extends a implements InterstitialAdListener {

  @Keep
  public FanInterstitialAdapter(Context context) {
    super(context);
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
    isInterstitialShowing = true;
    onAdDisplayed();
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    isInterstitialShowing = false;
    onAdClosed();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // Every SDK error, whenever it occurs, is reported as a load failure after passing through
    // toErrorCode.
    onAdLoadFailed(com.facebook.common.a.toErrorCode(adError));
  }

  @Override
  public void onLoggingImpression(Ad ad) {

  }

  @Override
  public void onAdLoaded(Ad ad) {
    onAdLoaded();
  }

  @Override
  public void onAdClicked(Ad ad) {
    onAdClicked();
  }

  @Override
  protected void internalLoadAd(JSONObject jsonObject) {
    String placementId = jsonObject.optString("k7VNDmZu");
    if (!TextUtils.isEmpty(placementId) && interstitialAd == null) {
      interstitialAd = new InterstitialAd(getContext(), placementId);
      interstitialAd.setAdListener(this);
    }
    // Example: adapter A is displayed, setting the flag; a load on adapter B then fails with
    // INTERNAL_ERROR until A's interstitial is dismissed.
    if (interstitialAd != null && !isInterstitialShowing) {
      if (interstitialAd.isAdLoaded()) {
        onAdLoaded();
      } else {
        interstitialAd.loadAd();
      }
      return;
    }
    onAdLoadFailed(y.INTERNAL_ERROR);
  }

  @Override
  @Keep
  public boolean isLoaded() {
    return interstitialAd != null && interstitialAd.isAdLoaded();
  }

  @Override
  @Keep
  public void show() {
    if (interstitialAd != null) {
      interstitialAd.show();
    }
  }

  @Override
  @Keep
  public void destroy() {
    // The SDK interstitial is destroyed after the base class's cleanup.
    super.destroy();
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
  }

  // True while any interstitial of this adapter type is on screen; loads fail meanwhile.
  private static boolean isInterstitialShowing;
  // The Audience Network interstitial, created on the first load with a placement id.
  private InterstitialAd interstitialAd;
}
