/*
 * Loads and shows a Unity Ads placement, using a game id and a placement id from the load JSON. A
 * load marks itself in progress, registers the adapter as listener on a.getInstance() and calls
 * initialize; it then reports success at once if UnityAds is ready, fails with NO_FILL if either
 * id is empty, or waits for onReady or onError. isLoading lets each load report at most one
 * outcome.
 */
package com.google.android.gms.actions;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.v4.hardware.fingerprint.a;
import android.text.TextUtils;

import com.facebook.ads.internal.view.d.a.y;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

public class UnityInterstitialAdapter extends a implements com.google.firebase.internal.a.Listener {

  @Keep
  public UnityInterstitialAdapter(Context context) {
    super(context);
  }

  @Override
  protected void internalLoadAd(JSONObject jsonObject) {
    isLoading = true;
    String gameId = jsonObject.optString("FLefa07D");
    placementId = jsonObject.optString("k7VNDmZu");
    if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(placementId)) {
      com.google.firebase.internal.a.getInstance().setListener(this);
      // The context must be an Activity here and in show, or the cast throws.
      com.google.firebase.internal.a.getInstance().initialize((Activity) getContext(), gameId);
    }
    if (isLoaded()) {
      isLoading = false;
      onAdLoaded();
    } else if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(placementId)) {
      isLoading = false;
      onAdLoadFailed(y.NO_FILL);
    }
  }

  @Override
  @Keep
  public boolean isLoaded() {
    return !TextUtils.isEmpty(placementId) && UnityAds.isReady(placementId);
  }

  @Override
  @Keep
  public void show() {
    UnityAds.show((Activity) getContext(), placementId);
  }

  @Override
  @Keep
  public void destroy() {
    super.destroy();
    com.google.firebase.internal.a.getInstance().setListener(null);
  }

  @Override
  public void onReady(String s) {
    // Ready events for other placements, or ones that arrive when no load is pending, are dropped.
    if (s.equals(placementId) && isLoading) {
      isLoading = false;
      onAdLoaded();
    }
  }

  @Override
  public void onStart(String s) {
    if (s.equals(placementId)) {
      onAdDisplayed();
    }
  }

  @Override
  public void onFinish(String s, UnityAds.FinishState finishState) {
    if (s.equals(placementId)) {
      onAdClosed();
    }
  }

  @Override
  public void onError(UnityAds.UnityAdsError unityAdsError, String s) {
    // Errors are not filtered by placement; any error during a pending load fails it.
    if (isLoading) {
      isLoading = false;
      onAdLoadFailed(com.google.firebase.components.a.toErrorCode(unityAdsError));
    }
  }

  // Unity Ads placement id of this adapter.
  private String placementId;
  // True while a load is in progress and its result not yet reported.
  private boolean isLoading;
}
