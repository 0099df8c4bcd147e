/*
 * Loads and shows a rewarded video obtained from MobileAds, acting as its own listener. Loaded,
 * opened, closed, rewarded and failed events become onAdLoaded, onAdDisplayed, onAdClosed,
 * onRewardSuccess and onAdLoadFailed; started, completed and left-application events are ignored.
 * The ad unit id is read on every load and passed to each request.
 */
package com.google.android.gms.actions;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v4.media.b;
import android.text.TextUtils;

import com.facebook.ads.internal.j.d;
import com.facebook.ads.internal.view.d.a.y;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.json.JSONObject;

public class AdxRewardedAdapter extends d implements
    RewardedVideoAdListener {

  @Keep
  public AdxRewardedAdapter(Context context) {
    super(context);
  }

  @Override
  protected void internalLoadAd(JSONObject jsonObject) {
    String adUnitId = jsonObject.optString("Px0mSVDU");
    // Each call needs a non-empty id; without one the load fails with INTERNAL_ERROR, even if an
    // earlier call obtained the instance.
    if (!TextUtils.isEmpty(adUnitId)) {
      if (rewardedVideoAd == null) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        // Setting this adapter as listener routes the instance's events here until another
        // listener replaces it.
        rewardedVideoAd.setRewardedVideoAdListener(this);
      }
      if (rewardedVideoAd.isLoaded()) {
        onAdLoaded();
      } else {
        rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
      }
    } else {
      onAdLoadFailed(y.INTERNAL_ERROR);
    }
  }

  @Override
  @Keep
  public boolean isLoaded() {
    return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
  }

  @Override
  @Keep
  public void show() {
    if (rewardedVideoAd != null) {
      rewardedVideoAd.show();
    }
  }

  @Override
  public void onRewardedVideoAdLoaded() {
    onAdLoaded();
  }

  @Override
  public void onRewardedVideoAdOpened() {
    onAdDisplayed();
  }

  @Override
  public void onRewardedVideoStarted() {

  }

  @Override
  public void onRewardedVideoAdClosed() {
    onAdClosed();
  }

  @Override
  public void onRewarded(RewardItem rewardItem) {
    // The reward is reported when the SDK grants it, separately from the close event.
    onRewardSuccess();
  }

  @Override
  public void onRewardedVideoAdLeftApplication() {

  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int i) {
    onAdLoadFailed(b.toErrorCode(i));
  }

  @Override
  public void onRewardedVideoCompleted() {

  }

  // The shared rewarded video instance, obtained on the first load.
  private RewardedVideoAd rewardedVideoAd;
}
