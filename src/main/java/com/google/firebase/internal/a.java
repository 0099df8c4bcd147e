package com.google.firebase.internal;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/** The one Unity Ads initializer; forwards Unity Ads' events to its one listener. */
public class a implements IUnityAdsListener {

  public static a getInstance() {
    return instance;
  }

  /** Sets the listener of Unity Ads' events; null clears it. */
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void initialize(Activity activity, String gameId) {
    UnityAds.initialize(activity, gameId, this);
  }

  @Override
  public void onUnityAdsReady(String placementId) {
    if (listener != null) {
      listener.onReady(placementId);
    }
  }

  @Override
  public void onUnityAdsStart(String placementId) {
    if (listener != null) {
      listener.onStart(placementId);
    }
  }

  @Override
  public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
    if (listener != null) {
      listener.onFinish(placementId, finishState);
    }
  }

  @Override
  public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
    if (listener != null) {
      listener.onError(unityAdsError, message);
    }
  }

  public interface Listener {
    void onReady(String placementId);

    void onStart(String placementId);

    void onFinish(String placementId, UnityAds.FinishState finishState);

    void onError(UnityAds.UnityAdsError unityAdsError, String message);
  }

  private static final a instance = new a();
  // The adapter that receives Unity Ads' events.
  private Listener listener;
}
