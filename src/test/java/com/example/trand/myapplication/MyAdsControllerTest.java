/*
 * Drives MyAdsController through its public calls against a plain Robolectric Activity. It checks
 * the method names the controller sends to the game, read from the UnityPlayer log by
 * TestAds.unityMessages, plus the controller's flags and the banner's views. Before each test the
 * shared fill flags are reset and a fresh Activity and controller are built. Most tests initialize
 * and then clear the log, so only the calls under test are seen. Turning off Ad.fill (Audience
 * Network) or AdRequest.fill (AdMob), or setting UnityAds.finishState, steers which network each
 * show reaches.
 */
package com.example.trand.myapplication;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

/** MyAdsController as the Unity game calls it: created with no arguments, handed the game's Activity. */
@RunWith(RobolectricTestRunner.class)
public class MyAdsControllerTest {
    private Activity activity;
    private MyAdsController controller;

    @Before
    public void setUp() {
        TestAds.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new MyAdsController();
    }

    /**
     * Fixes the AdMob and Audience Network unit ids; only the Unity game id varies, and an empty
     * one makes both Unity loads fail.
     */
    private void init(String unityGameId) {
        controller.initIMOAds(activity, "admob-inter", "admob-video", "fan-inter", "fan-video", unityGameId);
    }

    /**
     * Drops init's load messages, so the assertions see only what later calls send.
     */
    private void initThenClearLog() {
        init("unity-game");
        ShadowLog.clear();
    }

    /**
     * Counts how often one method name was sent to the game, ignoring order.
     */
    private static int count(String method) {
        return Collections.frequency(TestAds.unityMessages(), method);
    }

    @Test
    public void initIMOAdsSendsEachLoad() {
        init("unity-game");

        // containsAll leaves the order of the six load messages open; the failure test below pins
        // an exact order.
        assertTrue(TestAds.unityMessages().containsAll(asList("OnFBInterLoaded", "OnFBVideoLoaded",
                "OnUnityInterLoaded", "OnUnityVideoLoaded", "OnAdModInterLoaded", "OnVideoLoaded")));
        // True here, while the failure test shows it false when AdMob has no fill.
        assertTrue(controller.getVideoLoaded());
    }

    @Test
    public void initIMOAdsSendsEachFailure() {
        // With neither Audience Network nor AdMob filling and an empty Unity game id, every
        // network fails.
        Ad.fill = false;
        AdRequest.fill = false;

        init("");

        assertEquals(asList("OnFBInterFalseToLoad", "OnFBFailedToLoad", "OnUnityVideoLoadFailed",
                "OnUnityInterLoadFailed", "OnAdMobInterFalseToLoad", "OnFailedToLoad"), TestAds.unityMessages());
        assertFalse(controller.getVideoLoaded());
    }

    @Test
    public void interstitialsShowAndLoadAgain() {
        initThenClearLog();

        // One show per call. Each Audience Network and AdMob close is followed by a load message,
        // so those reload after closing; Unity's close is not followed by one.
        controller.callShowInterstitial();
        controller.showUnityInterstitial();
        controller.showAdsInter();
        controller.showFbInterstitial();
        controller.showInterstitial(activity);

        assertEquals(asList("OnFBInterClosed", "OnFBInterLoaded", "OnUnityInterClosed",
                "HandleIntersOpened", "OnAdMobInterClosed", "OnAdModInterLoaded",
                "OnFBInterClosed", "OnFBInterLoaded",
                "HandleIntersOpened", "OnAdMobInterClosed", "OnAdModInterLoaded"), TestAds.unityMessages());
        // No AdMob interstitial request for admob-inter is logged as personalized.
        assertFalse(TestAds.logs("InterstitialAd").contains("AdMob interstitial requested: admob-inter, personalized"));
    }

    @Test
    public void interstitialOrdersPassOverNetworksWithoutFill() {
        Ad.fill = false;
        initThenClearLog();

        // Without Audience Network fill the first call reaches Unity. Unity is not shown again, so
        // the second call and showInterFanFirst both reach AdMob.
        controller.callShowInterstitial();
        assertEquals(1, count("OnUnityInterClosed"));
        controller.callShowInterstitial();
        controller.showInterFanFirst();
        assertEquals(1, count("OnUnityInterClosed"));
        assertEquals(2, count("OnAdMobInterClosed"));

        // Now only Audience Network fills, so after the reload both AdMob-named shows reach
        // Audience Network and AdMob's count stays 2.
        Ad.fill = true;
        AdRequest.fill = false;
        controller.reloadInterstitial();
        controller.showAdsInter();
        controller.showAdsInterstitial();
        assertEquals(2, count("OnFBInterClosed"));
        assertEquals(2, count("OnAdMobInterClosed"));
    }

    @Test
    public void aUnityInterstitialEndingInErrorShowsAdMobsOrReloadsAndASkipCloses() {
        UnityAds.finishState = UnityAds.FinishState.ERROR;
        initThenClearLog();

        // Unity ends in error, so the loaded AdMob interstitial is shown and then reloaded.
        controller.showUnityInterstitial();
        assertEquals(asList("HandleIntersOpened", "OnAdMobInterClosed", "OnAdModInterLoaded"), TestAds.unityMessages());

        AdRequest.fill = false;
        controller.reloadInterstitial();
        ShadowLog.clear();
        // Unity errors again and AdMob has nothing loaded. Audience Network's interstitial,
        // Unity's interstitial and video, and AdMob's interstitial all load again, and AdMob's
        // load fails.
        controller.showUnityInterstitial();
        assertEquals(asList("OnFBInterLoaded", "OnUnityInterLoaded", "OnUnityVideoLoaded", "OnAdMobInterFalseToLoad"),
                TestAds.unityMessages());

        UnityAds.finishState = UnityAds.FinishState.SKIPPED;
        // A skipped Unity interstitial is sent as a normal close.
        controller.showUnityInterstitial();
        assertEquals(1, count("OnUnityInterClosed"));
    }

    @Test
    public void rewardedVideosRewardAndLoadAgain() {
        initThenClearLog();

        // These reach Audience Network, Unity and AdMob with type 1 in turn; only the AdMob video
        // adds a reward message (AddGold) and a reload.
        controller.callShowVideoRewarded();
        controller.showUnityReward();
        controller.showVideoReward(1);

        assertEquals(asList("OnFBVideoRewarded", "OnFBVideoClosed", "OnUnityVideoRewarded",
                "OnVideoRewarded", "AddGold", "OnVideoClosed", "OnVideoLoaded"), TestAds.unityMessages());
        assertTrue(controller.getWatchFull());
    }

    @Test
    public void eachRewardTypeSendsItsRewardAndACloseResetsTheType() {
        initThenClearLog();

        controller.showVideoReward(activity, 2);
        controller.showVideoReward(3);
        controller.showVideoReward(activity, 4);
        // This is shown after type 4's video closed, and the close reset the type, so it adds no
        // reward message of its own. It still counts as the fourth OnVideoRewarded.
        controller.showAdsVideoRewarded();

        List<String> messages = TestAds.unityMessages();
        // Removes the messages every AdMob video sends, leaving only the per-type rewards.
        messages.removeAll(asList("OnVideoRewarded", "OnVideoClosed", "OnVideoLoaded"));
        assertEquals(asList("Respawn", "UnlockCar", "HandleVideoRewarded"), messages);
        assertEquals(4, count("OnVideoRewarded"));
    }

    @Test
    public void rewardedOrdersPassOverNetworksWithoutFill() {
        Ad.fill = false;
        initThenClearLog();

        // Without Audience Network fill the first call reaches Unity and the next two reach AdMob.
        controller.callShowVideoRewarded();
        controller.callShowVideoRewarded();
        controller.showVideoFANFirst();
        assertEquals(1, count("OnUnityVideoRewarded"));
        assertEquals(2, count("OnVideoRewarded"));

        Ad.fill = true;
        AdRequest.fill = false;
        // AdMob now has no fill, so after the reloads showAdsVideo and showVideoFANFirst both
        // reach Audience Network.
        controller.reloadVideoRewarded();
        controller.showAdsVideo();
        controller.reloadFbVideo();
        controller.showVideoFANFirst();
        assertEquals(2, count("OnFBVideoRewarded"));
        assertEquals(2, count("OnVideoRewarded"));
    }

    @Test
    public void aUnityVideoEndingInErrorShowsAdMobsOrReloadsAndASkipIsSent() {
        UnityAds.finishState = UnityAds.FinishState.ERROR;
        initThenClearLog();

        // Unity ends in error, so AdMob's loaded video is shown and rewards instead.
        controller.showUnityReward();
        assertEquals(1, count("OnVideoRewarded"));

        AdRequest.fill = false;
        controller.reloadVideoRewarded();
        ShadowLog.clear();
        // With AdMob also empty, the error reloads Audience Network's video, both Unity placements
        // and AdMob's video, which fails.
        controller.showUnityReward();
        assertEquals(asList("OnFBVideoLoaded", "OnUnityInterLoaded", "OnUnityVideoLoaded", "OnFailedToLoad"),
                TestAds.unityMessages());

        UnityAds.finishState = UnityAds.FinishState.SKIPPED;
        // A skipped Unity video sends OnUnityVideoSkipped and never a reward.
        controller.showUnityReward();
        assertEquals(1, count("OnUnityVideoSkipped"));
        assertEquals(0, count("OnUnityVideoRewarded"));
    }

    @Test
    public void reloadsLoadAgainAndDestroyDropsTheAudienceNetworkAds() {
        initThenClearLog();
        Ad.fill = false;
        AdRequest.fill = false;

        // Each reload tries all three networks; Unity still fills, so only its two placements
        // succeed.
        controller.reloadInterstitial();
        controller.reloadVideoRewarded();
        assertEquals(asList("OnFBInterFalseToLoad", "OnUnityInterLoaded", "OnUnityVideoLoaded",
                "OnAdMobInterFalseToLoad", "OnFBFailedToLoad", "OnUnityInterLoaded", "OnUnityVideoLoaded",
                "OnFailedToLoad"), TestAds.unityMessages());

        Ad.fill = true;
        AdRequest.fill = true;
        ShadowLog.clear();
        // Fill is back on, so each call sends its own load message. After destroyFbAds the
        // Audience Network interstitial loaded just before is gone, so the show goes to Unity.
        controller.reloadFbVideo();
        controller.myReloadRewardVideo("admob-video-2");
        controller.initFBInterstitial("fan-inter");
        controller.destroyFbAds();
        controller.callShowInterstitial();
        assertEquals(asList("OnFBVideoLoaded", "OnVideoLoaded", "OnFBInterLoaded", "OnUnityInterClosed"),
                TestAds.unityMessages());
    }

    @Test
    public void theBannerIsCentredAtTheTopOrTheBottomAndHidesAndShows() {
        init("unity-game");
        ViewGroup content = activity.findViewById(android.R.id.content);

        controller.initBanner("admob-banner", activity, true);
        // initBanner appends a container to the content view with the AdView as its first child,
        // so the last child holds the newest banner.
        AdView top = (AdView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        // getRules is indexed by verb; TRUE marks a set rule and 0 an unset one.
        int[] rules = ((RelativeLayout.LayoutParams) top.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertTrue(TestAds.logs("AdView").contains("Banner loaded: admob-banner"));

        controller.hideBanner(activity);
        assertEquals(View.GONE, top.getVisibility());
        controller.showBanner(activity);
        assertEquals(View.VISIBLE, top.getVisibility());

        // A second call adds another container, the new last child, aligned to the bottom and not
        // the top.
        controller.initBanner("admob-banner", activity, false);
        AdView bottom = (AdView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        rules = ((RelativeLayout.LayoutParams) bottom.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
    }
}
