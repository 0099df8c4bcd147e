/*
 * Starts MainActivity, which loads MyFullAds' ads, then calls MyFullAds' static methods and
 * SpalshActivity. It checks the TAG-IMO log and the static state left in MyFullAds. The fill flags
 * and UnityAds.finishState are reset before each test and decide which network each show reaches.
 */
package com.example.trand.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

/** MyFullAds and SpalshActivity, called by the app's code once MainActivity has started them. */
@RunWith(RobolectricTestRunner.class)
public class MyFullAdsTest {
    @Before
    public void reset() {
        TestAds.reset();
    }

    /**
     * Clearing after startup drops its loads and the interstitial shown at start, so counts cover
     * only the test's own calls.
     */
    private static void startThenClearLog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();
    }

    private static int count(String message) {
        return Collections.frequency(TestAds.logs("TAG-IMO"), message);
    }

    @Test
    public void callShowVideoRewardedShowsTheAudienceNetworkVideo() {
        startThenClearLog();

        MyFullAds.callShowVideoRewarded();

        List<String> log = TestAds.logs("TAG-IMO");
        assertTrue(log.contains("Rewarded video completed!"));
        assertTrue(log.contains("Rewarded video ad closed!"));
        assertFalse(log.contains("Unity Video onAdStarted"));
    }

    @Test
    public void callShowVideoRewardedPassesOverNetworksWithoutFill() {
        startThenClearLog();
        Ad.fill = false;
        // Turning fill off does not touch the video already loaded; reloading makes Audience
        // Network fail, so the shows fall through.
        MyFullAds.reloadFBVideo();

        MyFullAds.callShowVideoRewarded();
        assertEquals(1, count("Unity Video COMPLETED"));

        // Unity is not shown twice, so the second call reaches AdMob, which rewards and then loads
        // again.
        MyFullAds.callShowVideoRewarded();
        assertEquals(1, count("Unity Video COMPLETED"));
        assertEquals(1, count("Admob Handle Rewarded from server"));
        assertEquals(1, count("Admob Video Loaded"));
    }

    @Test
    public void aUnityVideoEndingInErrorShowsAdMobsOrReloads() {
        Ad.fill = false;
        UnityAds.finishState = UnityAds.FinishState.ERROR;
        startThenClearLog();

        // Audience Network never loaded and Unity ends in error, so AdMob's video rewards instead.
        MyFullAds.callShowVideoRewarded();
        assertEquals(1, count("Admob Handle Rewarded from server"));

        AdRequest.fill = false;
        MyFullAds.reloadVideoRewarded();
        // With AdMob also empty, Unity's error triggers a reload. Code 3, AdMob's no-fill code, is
        // logged twice: once by reloadVideoRewarded and once after the error. Unity's placement is
        // ready again.
        MyFullAds.callShowVideoRewarded();
        assertEquals(1, count("Admob Handle Rewarded from server"));
        assertEquals(2, count("Admob Failed to load Ads with ErrorCode: 3"));
        assertTrue(UnityAds.isReady("rewardedVideo"));
    }

    @Test
    public void aUnityInterstitialEndingInErrorShowsAdMobsOrReloads() {
        Ad.fill = false;
        UnityAds.finishState = UnityAds.FinishState.ERROR;
        // Startup shows Unity's interstitial, which errors, so AdMob's interstitial is shown and
        // closed.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, count("Unity Interstitial ERROR"));
        assertEquals(1, count("Interstitial closed"));
        assertFalse(TestAds.logs("InterstitialAd").contains(
                "AdMob interstitial requested: ca-app-pub-3940256099942544/1033173712, personalized"));

        AdRequest.fill = false;
        MyFullAds.reloadInterstitial();
        // Unity errors again. With no AdMob interstitial loaded nothing more closes, and the
        // reload adds a second no-fill failure.
        MyFullAds.callShowInterstitial();
        assertEquals(2, count("Unity Interstitial ERROR"));
        assertEquals(1, count("Interstitial closed"));
        assertEquals(2, count("Interstitial failed to load with error: 3"));
    }

    @Test
    public void reloadsLoadAgainAndAnEmptyAudienceNetworkIdIsReplaced() {
        startThenClearLog();
        Ad.fill = false;
        // Each reload tries every network for its format, and Unity's video placement reports
        // ready on both.
        MyFullAds.reloadInterstitial();
        MyFullAds.reloadVideoRewarded();
        assertEquals(1, count("Interstitial ad failed to load: No fill"));
        assertEquals(1, count("Rewarded video ad failed to load: No fill"));
        assertEquals(2, count("onPlacementContentReady: video vs READY"));
        assertEquals(1, count("Interstitial loaded"));
        assertEquals(1, count("Admob Video Loaded"));

        Ad.fill = true;
        MyFullAds.reloadFBVideo();
        // An empty id is replaced, so this load also succeeds, making two successes.
        MyFullAds.initFBVideoRewarded("");
        assertEquals(2, count("Rewarded video ad is loaded and ready to be displayed!"));
        assertTrue(MyFullAds.fbRewardedVideo.isAdLoaded());
    }

    @Test
    public void spalshActivitySetsTheFlagAndShowsTheAudienceNetworkVideo() {
        startThenClearLog();
        SpalshActivity spalshActivity = new SpalshActivity();

        spalshActivity.myInit();
        spalshActivity.olala();

        assertTrue(MyFullAds.eoBoolean);
        assertTrue(TestAds.logs("TAG-IMO").contains("Rewarded video completed!"));
        // After olala's video, the Audience Network video is no longer loaded.
        assertFalse(MyFullAds.fbRewardedVideo.isAdLoaded());
    }
}
