/*
 * Starts the app's ads when the screen is created. onCreate sets the layout, installs MultiDex,
 * then hands ad unit IDs to the static MyFullAds helper and asks it for an interstitial. Video
 * playback is delegated to MyStaticAds. The rewarded-video callbacks update the shared
 * MyStaticAds.isRewardedVideoLoaded flag and reload both that helper and this activity's own
 * RewardedVideoAd after a close.
 */
package com.example.trand.myapplication;

import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

    private Context mContext;
    private AdView mAdView;
    public RewardedVideoAd myRewardedVideoAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Ad unit ID used for every load of myRewardedVideoAd.
     */
    private String rewardID = "ca-app-pub-3940256099942544/5224354917";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        MultiDex.install(this);

        initMyAds();
    }

    private void initMyAds() {



        // The IDs are positional; their roles follow the trailing comments, so the order must not
        // change.
        MyFullAds.initIMOAds(this, //Context
                "ca-app-pub-3940256099942544/1033173712", //AdmobBanner
                "/6499/example/rewarded-video", //GAmBannerId
                "YOUR_PLACEMENT_ID", //GinterstitialId
                "YOUR_PLACEMENT_ID",//GvideoRewardIdAdsId
                "YOUR_APP_ID"); //FacebbackID
        // Called only after initIMOAds has received the IDs.
        MyFullAds.callShowInterstitial();
    }

    /**
     * Returns true whether or not an ad was actually shown.
     */
    boolean playVideo() {
        //This block for look like when watch video arena
        Log.e("Ads","Call Show Video Ads");

        MyStaticAds.showVideoReward();

        return true;
    }

    /**
     * Reports availability without checking any load state.
     */
    boolean isVideoAdAvailable() {
        return true;
    }


    /**
     * The instance must exist before myLoadVideoAd runs, so it is fetched first and loading starts
     * at once.
     */
    private void initMyVideoRewarded() {
        myRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        myLoadVideoAd();
    }

    private void myLoadVideoAd() {
            // Requires myRewardedVideoAd to be non-null, and builds a fresh request on each call.
            myRewardedVideoAd.loadAd(rewardID, MyAdsRequest());

    }

    private void showMyVideoRewarded() {
        // Showing is posted to the UI thread. If the ad is not loaded, nothing happens and no
        // retry is made.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (myRewardedVideoAd.isLoaded()) {
                    myRewardedVideoAd.show();
                }
            }
        });
    }


    void checkBoolean() {
        // The flag is fixed at true, so the log line is always written.
        boolean isMyBool = true;

        if (isMyBool) {
            Log.e("IMO-MrDev", "Dosomething");
        }
    }

    // Requests non-personalized ads
    private AdRequest MyAdsRequest() {
        Bundle extras = new Bundle();
        // Attached to the AdMob adapter so the flag reaches that network.
        extras.putString("npa", "1");
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        MyStaticAds.isRewardedVideoLoaded = true;
        Log.e("IMO-MRDEV","onRewardedVideoAdLoadeddddddddddddddddddddddd");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("IMO-MRDEV","ooooooooooooooooooooonRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // Reloads both ad instances so the next show has an ad ready.
        MyStaticAds.reLoadVideo();
        myLoadVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("IMO-MRDEV","onRRRRRRRRRRRRRRRewarded");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Clearing the shared flag stops callers from treating the video as ready; no reload is
        // attempted here.
        MyStaticAds.isRewardedVideoLoaded = false;
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.e("IMO-MRDEV","onRewardedVVVVVVVVVVVVVVVVVVideoCompleted");
    }


}
