/*
 * Declares private fields for a rewarded video's type, its load state and whether it was watched
 * in full, with no methods.
 */
package com.example.trand.myapplication;

public class IMOAdsController {


    private int videoRewardType;
    private boolean isVideoLoaded;

    private boolean isWatchFull;

}
