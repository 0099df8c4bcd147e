package com.google.firebase.internal;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/** The one Unity Ads initializer; forwards Unity Ads' events to its one listener. */
public class a implements IUnityAdsListener {

  public static a a() {
    return a_3;
  }

  /** Sets the listener of Unity Ads' events; null clears it. */
  public void a(a_2 listener) {
    this.b = listener;
  }

  public void a(Activity activity, String gameId) {
    UnityAds.initialize(activity, gameId, this);
  }

  @Override
  public void onUnityAdsReady(String placementId) {
    if (b != null) {
      b.a(placementId);
    }
  }

  @Override
  public void onUnityAdsStart(String placementId) {
    if (b != null) {
      b.b(placementId);
    }
  }

  @Override
  public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
    if (b != null) {
      b.a(placementId, finishState);
    }
  }

  @Override
  public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
    if (b != null) {
      b.a(unityAdsError, message);
    }
  }

  public interface a_2 {
    void a(String placementId);

    void b(String placementId);

    void a(String placementId, UnityAds.FinishState finishState);

    void a(UnityAds.UnityAdsError unityAdsError, String message);
  }

  private static final a a_3 = new a();
  // The adapter that receives Unity Ads' events.
  private a_2 b;
}
