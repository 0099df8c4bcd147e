import android.app.Activity;
import android.content.Context;
import android.support.v4.hardware.fingerprint.a;
import android.util.Log;

import com.facebook.ads.internal.j.d;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mediation SDK's part: it creates each adapter by class name, hands it a listener that logs each event, loads,
 * shows and destroys it; then it prints the device checks of ads_identifier.a.
 * mvn test -Dtest=AdaptersExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersExample {
    private static void log(Object adapter, String event) {
        Log.i("Mediation", adapter.getClass().getSimpleName() + " " + event);
    }

    private static final a.InternalInterstitialAdListener INTERSTITIAL_LISTENER = new a.InternalInterstitialAdListener() {
        public void onAdDisplayed(a adapter) {
            log(adapter, "onAdDisplayed");
        }

        public void onAdLoaded(a adapter) {
            log(adapter, "onAdLoaded");
        }

        public void onAdClicked(a adapter) {
            log(adapter, "onAdClicked");
        }

        public void onAdLoadFailed(a adapter, int i) {
            log(adapter, "onAdLoadFailed " + i);
        }

        public void onAdClosed(a adapter) {
            log(adapter, "onAdClosed");
        }
    };

    private static final d.InternalRewardedAdListener REWARDED_LISTENER = new d.InternalRewardedAdListener() {
        public void onAdDisplayed(d adapter) {
            log(adapter, "onAdDisplayed");
        }

        public void onAdLoaded(d adapter) {
            log(adapter, "onAdLoaded");
        }

        public void onAdLoadFailed(d adapter, int i) {
            log(adapter, "onAdLoadFailed " + i);
        }

        public void onAdClosed(d adapter) {
            log(adapter, "onAdClosed");
        }

        public void onRewardSuccess(d adapter) {
            log(adapter, "onRewardSuccess");
        }
    };

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String network : new String[] {"Admob", "Adx", "Fan", "Unity"}) {
            a interstitial = (a) Class.forName("com.google.android.gms.actions." + network + "InterstitialAdapter")
                    .getConstructor(Context.class).newInstance(activity);
            interstitial.setInternalInterstitialAdListener(INTERSTITIAL_LISTENER);
            interstitial.loadAd(new JSONObject().put("k7VNDmZu", "video").put("FLefa07D", "mediation-game"));
            interstitial.show();
            interstitial.destroy();

            d rewarded = (d) Class.forName("com.google.android.gms.actions." + network + "RewardedAdapter")
                    .getConstructor(Context.class).newInstance(activity);
            rewarded.setInternalRewardedAdListener(REWARDED_LISTENER);
            rewarded.loadAd(new JSONObject().put("Px0mSVDU", "rewardedVideo").put("FLefa07D", "mediation-game"));
            rewarded.show();
            rewarded.destroy();
        }
        Log.i("DeviceChecks", "a(context) app in the foreground: "
                + com.google.android.gms.internal.ads_identifier.a.a(activity));
        Log.i("DeviceChecks", "a(name) MainActivity excluded: "
                + com.google.android.gms.internal.ads_identifier.a.a("com.example.trand.myapplication.MainActivity"));
        Log.i("DeviceChecks", "b(context) network available: "
                + com.google.android.gms.internal.ads_identifier.a.b(activity));
        Log.i("DeviceChecks", "c(context) in a call: " + com.google.android.gms.internal.ads_identifier.a.c(activity));
        Log.i("DeviceChecks", "d(context) in the foreground, unlocked, screen on: "
                + com.google.android.gms.internal.ads_identifier.a.d(activity));
    }
}
