/*
 * Builds each adapter in com.google.android.gms.actions by class name through its Context
 * constructor and attaches a listener that appends each callback as a word to events. It then
 * loads the adapter with a small JSON config and checks the exact event sequence. The Admob, Adx
 * and Fan adapters take one config value; the Unity adapters also take a game id, go through the
 * shared Unity Ads initializer and report loaded twice per load here. Failure codes come from the
 * error mappers: 1 for network, 2 for no fill and 3 for anything else.
 */
package com.google.android.gms.actions;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.hardware.fingerprint.a;

import com.example.trand.myapplication.TestAds;
import com.facebook.ads.AdError;
import com.facebook.ads.internal.j.d;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The adapters as a mediation SDK uses them: created by class name, handed a listener and a JSON config. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Run from onAdDisplayed, so a test can act while an interstitial is on screen; it does
     * nothing by default.
     */
    private Runnable whenDisplayed = () -> { };

    /**
     * Shared by every interstitial adapter in a test, so events holds one sequence across
     * adapters.
     */
    private final a.InternalInterstitialAdListener interstitialListener =
            new a.InternalInterstitialAdListener() {
                public void onAdDisplayed(a adapter) {
                    events.add("displayed");
                    whenDisplayed.run();
                }

                public void onAdLoaded(a adapter) {
                    events.add("loaded");
                }

                public void onAdClicked(a adapter) {
                    events.add("clicked");
                }

                public void onAdLoadFailed(a adapter, int i) {
                    events.add("failed " + i);
                }

                public void onAdClosed(a adapter) {
                    events.add("closed");
                }
            };

    /**
     * Records the same way for rewarded adapters, plus rewarded when the reward is granted.
     */
    private final d.InternalRewardedAdListener rewardedListener = new d.InternalRewardedAdListener() {
        public void onAdDisplayed(d adapter) {
            events.add("displayed");
        }

        public void onAdLoaded(d adapter) {
            events.add("loaded");
        }

        public void onAdLoadFailed(d adapter, int i) {
            events.add("failed " + i);
        }

        public void onAdClosed(d adapter) {
            events.add("closed");
        }

        public void onRewardSuccess(d adapter) {
            events.add("rewarded");
        }
    };

    @Before
    public void setUp() {
        TestAds.reset();
        // The Unity initializer is one static instance, and without this its listener would
        // outlive the test that set it.
        com.google.firebase.internal.a.getInstance().setListener(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Throws if the class or its public Context constructor is absent, or if the instance is not
     * this adapter type.
     */
    private a interstitial(String name) throws Exception {
        a adapter = (a)
                Class.forName("com.google.android.gms.actions." + name).getConstructor(Context.class).newInstance(activity);
        adapter.setInternalInterstitialAdListener(interstitialListener);
        return adapter;
    }

    private d rewarded(String name) throws Exception {
        d adapter = (d) Class.forName("com.google.android.gms.actions." + name).getConstructor(Context.class)
                .newInstance(activity);
        adapter.setInternalRewardedAdListener(rewardedListener);
        return adapter;
    }

    /**
     * Reads the arguments as key, value pairs: config("a", "1", "b", "2") gives {a: 1, b: 2}. An
     * odd count throws on the last key, and a repeated key keeps its last value.
     */
    private static JSONObject config(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new JSONObject(map);
    }

    /**
     * Returns a copy of events from index start on, so it stays unchanged as more events arrive.
     */
    private List<String> eventsSince(int start) {
        return new ArrayList<>(events.subList(start, events.size()));
    }

    @Test
    public void interstitialAdaptersLoadShowAndClose() throws Exception {
        for (String name : asList("AdmobInterstitialAdapter", "AdxInterstitialAdapter", "FanInterstitialAdapter")) {
            a adapter = interstitial(name);
            // isLoaded is true after a filled load and false once show has run.
            adapter.loadAd(config("k7VNDmZu", "unit-" + name));
            assertTrue(name, adapter.isLoaded());
            adapter.show();
            assertFalse(name, adapter.isLoaded());
            assertEquals(name, asList("loaded", "displayed", "closed"), events);
            // Cleared so each adapter is checked against its own three events.
            events.clear();
        }
        a unity = interstitial("UnityInterstitialAdapter");
        unity.loadAd(config("FLefa07D", "game", "k7VNDmZu", "video"));
        unity.show();
        // The Unity interstitial reports loaded twice before it is displayed.
        assertEquals(asList("loaded", "loaded", "displayed", "closed"), events);
    }

    @Test
    public void rewardedAdaptersLoadShowRewardAndClose() throws Exception {
        for (String name : asList("AdmobRewardedAdapter", "AdxRewardedAdapter", "FanRewardedAdapter")) {
            d adapter = rewarded(name);
            adapter.loadAd(config("Px0mSVDU", "unit-" + name));
            assertTrue(name, adapter.isLoaded());
            adapter.show();
            assertFalse(name, adapter.isLoaded());
            // rewarded comes between displayed and closed.
            assertEquals(name, asList("loaded", "displayed", "rewarded", "closed"), events);
            events.clear();
        }
        d unity = rewarded("UnityRewardedAdapter");
        unity.loadAd(config("FLefa07D", "game", "Px0mSVDU", "rewardedVideo"));
        unity.show();
        assertEquals(asList("loaded", "loaded", "displayed", "rewarded", "closed"), events);

        UnityAds.finishState = UnityAds.FinishState.SKIPPED;
        // A skipped video is not rewarded; eventsSince(5) skips the five events of the completed
        // run.
        unity.loadAd(config("FLefa07D", "game", "Px0mSVDU", "rewardedVideo"));
        unity.show();
        assertEquals(asList("loaded", "loaded", "displayed", "closed"), eventsSince(5));
    }

    @Test
    public void errorMappersMapNetworkNoFillAndTheRestToInternal() {
        // AdMob's network and no-fill codes map to 1 and 2; invalid request and internal error
        // both become 3.
        assertEquals(asList(1, 2, 3, 3), asList(android.support.v4.media.b.toErrorCode(AdRequest.ERROR_CODE_NETWORK_ERROR),
                android.support.v4.media.b.toErrorCode(AdRequest.ERROR_CODE_NO_FILL),
                android.support.v4.media.b.toErrorCode(AdRequest.ERROR_CODE_INVALID_REQUEST),
                android.support.v4.media.b.toErrorCode(AdRequest.ERROR_CODE_INTERNAL_ERROR)));
        assertEquals(asList(1, 2, 3), asList(com.facebook.common.a.toErrorCode(new AdError(AdError.NETWORK_ERROR_CODE, "")),
                com.facebook.common.a.toErrorCode(new AdError(AdError.NO_FILL_ERROR_CODE, "")),
                com.facebook.common.a.toErrorCode(new AdError(AdError.INVALID_REQUEST_ERROR_CODE, ""))));
        // Only INITIALIZE_FAILED counts as a network error for Unity; INVALID_ARGUMENT becomes 3.
        assertEquals(asList(1, 3), asList(com.google.firebase.components.a.toErrorCode(UnityAds.UnityAdsError.INITIALIZE_FAILED),
                com.google.firebase.components.a.toErrorCode(UnityAds.UnityAdsError.INVALID_ARGUMENT)));
    }

    @Test
    public void noFillReachesTheListenerAsNoFill() throws Exception {
        // With AdMob and Audience Network both out of fill, all six loads fail with 2.
        AdRequest.fill = false;
        com.facebook.ads.Ad.fill = false;
        interstitial("AdmobInterstitialAdapter").loadAd(config("k7VNDmZu", "unit"));
        interstitial("AdxInterstitialAdapter").loadAd(config("k7VNDmZu", "unit"));
        interstitial("FanInterstitialAdapter").loadAd(config("k7VNDmZu", "unit"));
        rewarded("AdmobRewardedAdapter").loadAd(config("Px0mSVDU", "unit"));
        rewarded("AdxRewardedAdapter").loadAd(config("Px0mSVDU", "unit"));
        rewarded("FanRewardedAdapter").loadAd(config("Px0mSVDU", "unit"));
        assertEquals(Collections.nCopies(6, "failed 2"), events);
    }

    @Test
    public void aConfigWithoutItsIdFailsAsTheAdapterSays() throws Exception {
        // An empty config fails every adapter: 3 for the six non-Unity ones and 2 for both Unity
        // ones.
        JSONObject empty = new JSONObject();
        for (String name : asList("AdmobInterstitialAdapter", "AdxInterstitialAdapter", "FanInterstitialAdapter",
                "UnityInterstitialAdapter")) {
            interstitial(name).loadAd(empty);
        }
        for (String name : asList("AdmobRewardedAdapter", "AdxRewardedAdapter", "FanRewardedAdapter",
                "UnityRewardedAdapter")) {
            rewarded(name).loadAd(empty);
        }
        assertEquals(asList("failed 3", "failed 3", "failed 3", "failed 2", "failed 3", "failed 3", "failed 3",
                "failed 2"), events);
    }

    @Test
    public void unityAdaptersLoadOnlyWithAGameId() throws Exception {
        // Without a game id each Unity adapter fails with 2.
        interstitial("UnityInterstitialAdapter").loadAd(config("k7VNDmZu", "video"));
        rewarded("UnityRewardedAdapter").loadAd(config("Px0mSVDU", "rewardedVideo"));
        assertEquals(asList("failed 2", "failed 2"), eventsSince(0));

        // With a game id the rewarded adapter loads and reports loaded twice.
        rewarded("UnityRewardedAdapter").loadAd(config("FLefa07D", "game", "Px0mSVDU", "rewardedVideo"));
        assertEquals(asList("loaded", "loaded"), eventsSince(2));
    }

    /** Unity Ads finishes initializing after the load: its placements become ready and it says so. */
    private static void unityFillsLater() {
        // Fill is on only while readiness is announced; turning it off and clearing ready
        // afterwards makes later loads wait again.
        UnityAds.fill = true;
        // Announces each placement through the initializer, which passes it on to whatever
        // listener is set on it.
        for (String placementId : UnityAds.fillPlacements()) {
            com.google.firebase.internal.a.getInstance().onUnityAdsReady(placementId);
        }
        UnityAds.fill = false;
        UnityAds.ready.clear();
    }

    @Test
    public void unityAdaptersWaitForAPlacementThatBecomesReadyLater() throws Exception {
        UnityAds.fill = false;
        // With no fill the load reports nothing yet; loaded arrives only when the placement
        // becomes ready.
        interstitial("UnityInterstitialAdapter").loadAd(config("FLefa07D", "game", "k7VNDmZu", "video"));
        assertEquals(Collections.emptyList(), events);
        unityFillsLater();
        assertEquals(asList("loaded"), events);

        rewarded("UnityRewardedAdapter").loadAd(config("FLefa07D", "game", "Px0mSVDU", "rewardedVideo"));
        // The rewarded load also waits, and the second ready round adds exactly one loaded.
        assertEquals(asList("loaded"), events);
        unityFillsLater();
        assertEquals(asList("loaded", "loaded"), events);
    }

    @Test
    public void fanInterstitialAdapterRefusesALoadWhileOneIsOnScreen() throws Exception {
        a shown = interstitial("FanInterstitialAdapter");
        a other = interstitial("FanInterstitialAdapter");
        shown.loadAd(config("k7VNDmZu", "first"));
        // Loads other while shown is on screen. That load fails with 3, and the same load after
        // the close succeeds.
        whenDisplayed = () -> other.loadAd(config("k7VNDmZu", "second"));

        shown.show();
        other.loadAd(config("k7VNDmZu", "second"));
        assertEquals(asList("loaded", "displayed", "failed 3", "closed", "loaded"), events);
    }

    @Test
    public void destroyDropsTheListener() throws Exception {
        a interstitial = interstitial("AdmobInterstitialAdapter");
        d rewarded = rewarded("FanRewardedAdapter");
        interstitial.loadAd(config("k7VNDmZu", "unit"));
        rewarded.loadAd(config("Px0mSVDU", "unit"));
        // destroy clears each listener, so the shows that follow add no events.
        interstitial.destroy();
        rewarded.destroy();

        interstitial.show();
        rewarded.show();
        assertEquals(asList("loaded", "loaded"), events);
    }
}
