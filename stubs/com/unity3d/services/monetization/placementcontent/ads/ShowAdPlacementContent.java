// Stand-in for the Unity Ads SDK, which reaches only its maker's servers: only what this project calls.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** A placement that shows an ad. */
public class ShowAdPlacementContent extends PlacementContent {
    public ShowAdPlacementContent(String placementId) {
        super(placementId);
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    /** Plays the ready placement to its end. */
    public void show(Activity activity, IShowAdListener listener) {
        // Calls listener at once, unlike Unity's later callbacks.
        if (UnityAds.ready.remove(placementId)) {
            listener.onAdStarted(placementId);
            listener.onAdFinished(placementId, UnityAds.finishState);
        }
    }
}
