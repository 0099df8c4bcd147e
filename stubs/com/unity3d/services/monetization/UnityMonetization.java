// Stand-in for the Unity Ads SDK, which reaches only its maker's servers: only what this project calls.
package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Unity Monetization, over the one state of UnityAds. */
public final class UnityMonetization {
    public enum PlacementContentState { READY, NOT_AVAILABLE }

    private UnityMonetization() {
    }

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener) {
        if (gameId.isEmpty()) {
            listener.onUnityServicesError(UnityServices.UnityServicesError.INVALID_ARGUMENT, "Empty game id");
            return;
        }
        for (String placementId : UnityAds.fillPlacements()) {
            // Ready inside initialize; the SDK reports it later.
            listener.onPlacementContentReady(placementId, getPlacementContent(placementId));
        }
    }

    public static boolean isReady(String placementId) {
        return UnityAds.isReady(placementId);
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return new ShowAdPlacementContent(placementId);
    }
}
