/*
 * Loads and shows an Audience Network rewarded video for a placement id from the load JSON, with
 * the adapter as its listener. The first load with an id creates the video; later loads reuse it
 * and ignore new ids. Loaded, error, impression, closed and completed events become onAdLoaded,
 * onAdLoadFailed, onAdDisplayed, onAdClosed and onRewardSuccess; clicks are ignored.
 */
package com.google.android.gms.actions;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.j.d;
import com.facebook.ads.internal.view.d.a.y;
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
    if (!TextUtils.isEmpty(placementId) && rewardedVideoAd == null) {
      rewardedVideoAd = new RewardedVideoAd(getContext(), placementId);
      rewardedVideoAd.setAdListener(this);
    }

    // A load fails with INTERNAL_ERROR only when no video exists, that is, when no id was given on
    // any earlier or current call.
    if (rewardedVideoAd != null) {
      if (rewardedVideoAd.isAdLoaded()) {
        onAdLoaded();
      } else {
        rewardedVideoAd.loadAd();
      }
      return;
    }
    onAdLoadFailed(y.INTERNAL_ERROR);
  }

  @Override
  @Keep
  public boolean isLoaded() {
    return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
  }

  @Override
  @Keep
  public void show() {
    if (rewardedVideoAd != null) {
      rewardedVideoAd.show();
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
    onAdLoadFailed(a.toErrorCode(adError));
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    // The impression event, not an open event, marks the video as displayed.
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
    if (rewardedVideoAd != null) {
      rewardedVideoAd.destroy();
    }
  }

  // The Audience Network rewarded video, created on the first load with a placement id.
  private RewardedVideoAd rewardedVideoAd;
}
