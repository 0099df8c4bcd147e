package com.google.android.gms.actions;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v4.hardware.fingerprint.a;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.json.JSONObject;

public class FanInterstitialAdapter extends a implements InterstitialAdListener {

  @Keep
  public FanInterstitialAdapter(Context context) {
    super(context);
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
    b = true;
    onAdDisplayed();
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    b = false;
    onAdClosed();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    onAdLoadFailed(com.facebook.common.a.a(adError));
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
    if (!TextUtils.isEmpty(placementId) && a_5 == null) {
      a_5 = new InterstitialAd(getContext(), placementId);
      a_5.setAdListener(this);
    }
    if (a_5 != null && !b) {
      if (a_5.isAdLoaded()) {
        onAdLoaded();
      } else {
        a_5.loadAd();
      }
      return;
    }
    onAdLoadFailed(3);
  }

  @Override
  @Keep
  public boolean isLoaded() {
    return a_5 != null && a_5.isAdLoaded();
  }

  @Override
  @Keep
  public void show() {
    if (a_5 != null) {
      a_5.show();
    }
  }

  @Override
  @Keep
  public void destroy() {
    super.destroy();
    if (a_5 != null) {
      a_5.destroy();
    }
  }

  // True while any interstitial of this adapter type is on screen; loads fail meanwhile.
  private static boolean b;
  // The Audience Network interstitial, created on the first load with a placement id.
  private InterstitialAd a_5;
}
