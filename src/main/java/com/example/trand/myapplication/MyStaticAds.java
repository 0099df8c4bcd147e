/*
 * Loads and shows AdMob rewarded video and interstitial ads only, using ad unit IDs fixed in
 * static fields. initVideoReward must run before showVideoReward or reLoadVideo, and initAds
 * before showInterstitial, since they use the static ad objects and the saved activity. The
 * interstitial listener tracks load state in isInterstitialLoaded and loads again after each
 * close.
 */
package com.example.trand.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MyStaticAds {
    public static RewardedVideoAd mRewardedVideoAd;
    private static InterstitialAd mInterstitialAd;
    public static boolean isRewardedVideoLoaded = false;
    public static boolean isInterstitialLoaded = false;
    /**
     * No method takes an ad unit ID, so these fields decide every load.
     */
    private static String _videoID = "ca-app-pub-3940256099942544/5224354917";
    private static String intersID ="YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static Activity _myActivity;
    public static void initVideoReward(Activity _activity){
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_activity);
        mRewardedVideoAd.loadAd(_videoID,MyAdsRequest());

        // initAds also records the activity, so once this returns both showVideoReward and
        // showInterstitial can run.
        initAds(_activity);
        _myActivity = _activity;

        Log.e("IMO-TESTER","initVideoReward");
        mRewardedVideoAd.loadAd(_videoID,MyAdsRequest());
    }


    /**
     * Does nothing if the video has not loaded, and does not start a reload.
     */
    public static void showVideoReward(){
        _myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }
            }
        });

    }
    public static void initAds(Activity _activity)  {
        _myActivity = _activity;
        mInterstitialAd = new InterstitialAd(_activity);
        mInterstitialAd.setAdUnitId(intersID);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isInterstitialLoaded follows this listener: true after a load, and false after a
                // failure or a close, before the next load begins.
                isInterstitialLoaded = true;
            }
            @Override
            public void onAdFailedToLoad(int errCode) {
                isInterstitialLoaded = false;
            }
            @Override
            public void onAdOpened() {

            }
            @Override
            public void onAdClosed() {
                isInterstitialLoaded = false;
                mInterstitialAd.loadAd(MyAdsRequest());
            }
            @Override
            public void onAdClicked() {

            }

        });
        mInterstitialAd.loadAd(MyAdsRequest());
    }

    public static void reLoadVideo(){
        mRewardedVideoAd.loadAd(_videoID,MyAdsRequest());
    }

    /**
     * Same request as in MyFullAds, with AdMob extras setting npa to 1.
     */
    private static AdRequest MyAdsRequest(){
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    public static void showInterstitial(){
        _myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
            }
        });

    }
}
