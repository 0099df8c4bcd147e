// Stand-in for the Audience Network SDK (com.facebook.ads), which reaches only its maker's servers: only what this project calls.
package com.facebook.ads;

/** What the interstitial and the rewarded video share: the placement, its fill and the loaded ad. */
public abstract class Ad {
    /** Whether the Audience Network fills its requests; only tests turn it off. */
    public static boolean fill = true;

    private final String placementId;
    private boolean loaded;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    /** Loads an ad and tells the listener whether it loaded. */
    void load(AdListener listener) {
        AdError error = placementId.isEmpty() ? new AdError(AdError.INVALID_REQUEST_ERROR_CODE, "Invalid placement id")
                : fill ? null : new AdError(AdError.NO_FILL_ERROR_CODE, "No fill");
        loaded = error == null;
        // Called before load returns; the Audience Network SDK calls back asynchronously.
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, error);
        }
    }

    /** Takes the loaded ad for a show: whether there was one. */
    boolean take() {
        boolean wasLoaded = loaded;
        loaded = false;
        return wasLoaded;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
