/*
 * Starts MainActivity and reads the TAG-IMO log to check startup. Every load reports success
 * before the Audience Network interstitial is displayed, and that interstitial is reloaded once it
 * is dismissed. Unity's interstitial is shown only when Audience Network has no fill.
 */
package com.example.trand.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.Ad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void reset() {
        // Fill flags and the log are static and survive between tests, so each test starts with
        // fill on and an empty log.
        TestAds.reset();
    }

    @Test
    public void startLoadsAllFiveAndShowsTheAudienceNetworkInterstitial() {
        Robolectric.buildActivity(MainActivity.class).setup();

        List<String> log = TestAds.logs("TAG-IMO");
        int displayed = log.indexOf("Interstitial ad displayed.");
        assertTrue(log.indexOf("Interstitial ad is loaded and ready to be displayed!") < displayed);
        assertTrue(log.indexOf("Rewarded video ad is loaded and ready to be displayed!") < displayed);
        assertTrue(log.indexOf("onPlacementContentReady: video vs READY") < displayed);
        assertTrue(log.indexOf("Interstitial loaded") < displayed);
        assertTrue(log.indexOf("Admob Video Loaded") < displayed);
        // The dismissal sits two lines after the display and the next line is a new successful
        // load, so closing the interstitial reloads it.
        assertEquals("Interstitial ad dismissed.", log.get(displayed + 2));
        assertEquals("Interstitial ad is loaded and ready to be displayed!", log.get(displayed + 3));
        assertFalse(log.contains("Unity Interstitial onAdStarted"));
    }

    @Test
    public void withoutAudienceNetworkFillStartShowsUnity() {
        // Audience Network returns no fill, so startup falls through to Unity.
        Ad.fill = false;

        Robolectric.buildActivity(MainActivity.class).setup();

        List<String> log = TestAds.logs("TAG-IMO");
        assertTrue(log.contains("Interstitial ad failed to load: No fill"));
        assertTrue(log.contains("Unity Interstitial COMPLETED"));
        assertFalse(log.contains("Interstitial ad displayed."));
    }
}
