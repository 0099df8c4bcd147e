package com.google.android.gms.actions;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.v4.hardware.fingerprint.a;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

public class UnityInterstitialAdapter extends a implements com.google.firebase.internal.a.a_2 {

  @Keep
  public UnityInterstitialAdapter(Context context) {
    super(context);
  }

  @Override
  protected void internalLoadAd(JSONObject jsonObject) {
    b = true;
    String gameId = jsonObject.optString("FLefa07D");
    a_5 = jsonObject.optString("k7VNDmZu");
    if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(a_5)) {
      com.google.firebase.internal.a.a().a(this);
      com.google.firebase.internal.a.a().a((Activity) getContext(), gameId);
    }
    if (isLoaded()) {
      b = false;
      onAdLoaded();
    } else if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(a_5)) {
      b = false;
      onAdLoadFailed(2);
    }
  }

  @Override
  @Keep
  public boolean isLoaded() {
    return !TextUtils.isEmpty(a_5) && UnityAds.isReady(a_5);
  }

  @Override
  @Keep
  public void show() {
    UnityAds.show((Activity) getContext(), a_5);
  }

  @Override
  @Keep
  public void destroy() {
    super.destroy();
    com.google.firebase.internal.a.a().a(null);
  }

  @Override
  public void a(String s) {
    if (s.equals(a_5) && b) {
      b = false;
      onAdLoaded();
    }
  }

  @Override
  public void b(String s) {
    if (s.equals(a_5)) {
      onAdDisplayed();
    }
  }

  @Override
  public void a(String s, UnityAds.FinishState finishState) {
    if (s.equals(a_5)) {
      onAdClosed();
    }
  }

  @Override
  public void a(UnityAds.UnityAdsError unityAdsError, String s) {
    if (b) {
      b = false;
      onAdLoadFailed(com.google.firebase.components.a.a(unityAdsError));
    }
  }

  // Unity Ads placement id of this adapter.
  private String a_5;
  // True while a load is in progress and its result not yet reported.
  private boolean b;
}
