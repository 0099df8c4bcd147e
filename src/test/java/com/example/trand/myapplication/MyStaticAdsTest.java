/*
 * Checks MyStaticAds' static ad state on a plain Activity. initVideoReward loads the rewarded
 * video and the interstitial. A shown video stays used up until reLoadVideo, and showing the
 * interstitial without AdMob fill leaves the flag false.
 */
package com.example.trand.myapplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyStaticAdsTest {
    @Before
    public void reset() {
        TestAds.reset();
    }

    @Test
    public void loadsShowsAndLoadsAgain() {
        MyStaticAds.initVideoReward(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(MyStaticAds.mRewardedVideoAd.isLoaded());
        assertTrue(MyStaticAds.isInterstitialLoaded);

        MyStaticAds.showVideoReward();
        assertFalse(MyStaticAds.mRewardedVideoAd.isLoaded());
        MyStaticAds.reLoadVideo();
        assertTrue(MyStaticAds.mRewardedVideoAd.isLoaded());

        // Turned off only after the first loads, so only the show's effect on the flag is tested.
        AdRequest.fill = false;
        MyStaticAds.showInterstitial();
        assertFalse(MyStaticAds.isInterstitialLoaded);
    }
}
