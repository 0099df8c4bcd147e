/*
 * Exercises every public job of MyAdsController once against one Robolectric Activity and only
 * logs what happens, asserting nothing. initIMOAds runs first so the later shows and reloads work
 * on the ads it loaded. The getters are logged between groups to show the state each group leaves.
 * A second initIMOAds at the end repeats setup with empty Unity and AdMob ids.
 */
import android.app.Activity;
import android.util.Log;

import com.example.trand.myapplication.MyAdsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Unity game's part: it creates MyAdsController, hands it its Activity and calls each job once.
 * mvn test -Dtest=ControllerExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerExample {
    private static void step(String name) {
        Log.i("Example", "----- " + name);
    }

    @Test
    public void run() {
        // setup() takes the Activity through create, start and resume, so initBanner has a live
        // content view to add the banner to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyAdsController controller = new MyAdsController();
        step("initIMOAds");
        controller.initIMOAds(activity, "game-admob-inter", "game-admob-video", "game-fan-inter", "game-fan-video",
                "game-unity-id");
        Log.i("Example", "getVideoLoaded: " + controller.getVideoLoaded());
        step("callShowInterstitial, showUnityInterstitial, showInterstitial");
        controller.callShowInterstitial();
        controller.showUnityInterstitial();
        controller.showInterstitial(activity);
        step("callShowVideoRewarded, showUnityReward, showVideoReward(activity, 1 to 4)");
        controller.callShowVideoRewarded();
        controller.showUnityReward();
        // Types 1 to 4 each send a different reward message to the game after the video: AddGold,
        // Respawn, UnlockCar and HandleVideoRewarded.
        for (int type = 1; type <= 4; type++) {
            controller.showVideoReward(activity, type);
        }
        Log.i("Example", "getWatchFull: " + controller.getWatchFull());
        step("initBanner at the top, hideBanner, showBanner");
        controller.initBanner("game-admob-banner", activity, true);
        controller.hideBanner(activity);
        controller.showBanner(activity);
        step("reloadInterstitial, reloadVideoRewarded, reloadFbVideo, myReloadRewardVideo");
        controller.reloadInterstitial();
        controller.reloadVideoRewarded();
        controller.reloadFbVideo();
        controller.myReloadRewardVideo("game-admob-video");
        step("destroyFbAds");
        controller.destroyFbAds();
        step("initIMOAds without Unity and AdMob ids");
        controller.initIMOAds(activity, "", "", "game-fan-inter", "game-fan-video", "");
    }
}
