/*
 * Starts MainActivity first, because the MyFullAds calls below use the ads it loads at startup. It
 * then calls each helper in turn and logs the state they leave: eoBoolean after SpalshActivity,
 * the interstitial flag after MyStaticAds.initVideoReward, and whether the rewarded video is
 * loaded again after reLoadVideo.
 */
import android.util.Log;

import com.example.trand.myapplication.MainActivity;
import com.example.trand.myapplication.MyFullAds;
import com.example.trand.myapplication.MyStaticAds;
import com.example.trand.myapplication.SpalshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's other code calling MyFullAds, SpalshActivity and MyStaticAds once MainActivity has started.
 * mvn test -Dtest=HelpersExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersExample {
    private static void step(String name) {
        Log.i("Example", "----- " + name);
    }

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        step("MyFullAds.callShowVideoRewarded");
        MyFullAds.callShowVideoRewarded();
        step("MyFullAds reloads");
        MyFullAds.reloadInterstitial();
        MyFullAds.reloadVideoRewarded();
        MyFullAds.reloadFBVideo();
        // An empty id is replaced before loading, so this still loads an Audience Network rewarded
        // video.
        MyFullAds.initFBVideoRewarded("");
        step("SpalshActivity.myInit, olala");
        // Built with new rather than through Robolectric, so it is never started; only myInit and
        // olala run on it.
        SpalshActivity spalshActivity = new SpalshActivity();
        spalshActivity.myInit();
        spalshActivity.olala();
        Log.i("Example", "eoBoolean: " + MyFullAds.eoBoolean);
        step("MyStaticAds.initVideoReward");
        MyStaticAds.initVideoReward(activity);
        Log.i("Example", "isInterstitialLoaded: " + MyStaticAds.isInterstitialLoaded);
        step("MyStaticAds.showInterstitial, showVideoReward, reLoadVideo");
        MyStaticAds.showInterstitial();
        MyStaticAds.showVideoReward();
        MyStaticAds.reLoadVideo();
        Log.i("Example", "video loaded: " + MyStaticAds.mRewardedVideoAd.isLoaded());
    }
}
