// Stand-in for the Unity Ads SDK, which reaches only its maker's servers: only what this project calls.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Unity Ads; its ready placements are the one state that UnityMonetization shares. */
public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED, INVALID_ARGUMENT }

    /** Whether Unity Ads fills its placements; only tests turn it off. */
    public static boolean fill = true;
    /** How a show ends; only tests pick another. */
    public static FinishState finishState = FinishState.COMPLETED;
    /** The placements ready to show. */
    public static final Set<String> ready = new LinkedHashSet<>();

    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        if (gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Empty game id");
            return;
        }
        for (String placementId : fillPlacements()) {
            // Ready inside initialize; the SDK reports it later.
            listener.onUnityAdsReady(placementId);
        }
    }

    /** Makes the placements "video" and "rewardedVideo" ready where Unity Ads fills: those it made ready. */
    public static List<String> fillPlacements() {
        List<String> placements = new ArrayList<>();
        if (fill) {
            placements.add("video");
            placements.add("rewardedVideo");
            ready.addAll(placements);
        }
        return placements;
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** Plays a ready placement to its end. */
    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId) && listener != null) {
            // Finishes at once; the SDK waits for playback.
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, finishState);
        }
    }
}
