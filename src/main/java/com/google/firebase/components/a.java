package com.google.firebase.components;

import com.facebook.ads.internal.view.d.a.y;
import com.unity3d.ads.UnityAds;

public class a {

  /** Maps a Unity Ads error to the codes of {@link y}. */
  public static int toErrorCode(UnityAds.UnityAdsError unityAdsError) {
    return unityAdsError == UnityAds.UnityAdsError.INITIALIZE_FAILED ? y.NETWORK_ERROR : y.INTERNAL_ERROR;
  }
}
