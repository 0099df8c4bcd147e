// Stand-in for the Unity Ads SDK, which reaches only its maker's servers: only what this project calls.
package com.unity3d.services.monetization.placementcontent.core;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;

public abstract class PlacementContent {
    protected final String placementId;

    protected PlacementContent(String placementId) {
        this.placementId = placementId;
    }

    public abstract String getType();

    /**
     * Never WAITING here, unlike Unity Ads.
     */
    public UnityMonetization.PlacementContentState getState() {
        return UnityAds.isReady(placementId) ? UnityMonetization.PlacementContentState.READY
                : UnityMonetization.PlacementContentState.NOT_AVAILABLE;
    }
}
