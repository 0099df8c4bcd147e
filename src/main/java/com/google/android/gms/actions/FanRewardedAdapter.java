package com.google.android.gms.actions;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.j.d;
import com.facebook.common.a;

import org.json.JSONObject;

public class FanRewardedAdapter extends d implements
    RewardedVideoAdListener {

  @Keep
  public FanRewardedAdapter(Context context) {
    super(context);
  }

  @Override
  protected void internalLoadAd(JSONObject jsonObject) {
    String placementId = jsonObject.optString("Px0mSVDU");
    if (!TextUtils.isEmpty(placementId) && a_5 == null) {
      a_5 = new RewardedVideoAd(getContext(), placementId);
      a_5.setAdListener(this);
    }

    if (a_5 != null) {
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
  public void onAdLoaded(Ad ad) {
    onAdLoaded();
  }

  @Override
  public void onAdClicked(Ad ad) {

  }

  @Override
  public void onError(Ad ad, AdError adError) {
    onAdLoadFailed(a.a(adError));
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    onAdDisplayed();
  }

  @Override
  public void onRewardedVideoClosed() {
    onAdClosed();
  }

  @Override
  public void onRewardedVideoCompleted() {
    onRewardSuccess();
  }

  @Override
  @Keep
  public void destroy() {
    super.destroy();
    if (a_5 != null) {
      a_5.destroy();
    }
  }

  // The Audience Network rewarded video, created on the first load with a placement id.
  private RewardedVideoAd a_5;
}
