/*
 * Loads interstitial and rewarded ads from three networks (Facebook Audience Network, Unity
 * Monetization and AdMob) and shows whichever is ready, trying them in that order. All state is
 * static. initIMOAds stores the activity and the ad IDs, then builds one ad object per network and
 * format and starts it loading, so every show or reload call depends on it having run first. Show
 * calls move to the UI thread and pick the first loaded source, and a Unity playback error falls
 * through to AdMob or to a full reload. The Facebook interstitial, AdMob interstitial and AdMob
 * rewarded video each load their next ad when closed.
 */
package com.example.trand.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class MyFullAds {
    //Init ID
    private static String _idAdmobInter = null;
    /**
     * These IDs, with the AdMob interstitial ID above, are saved by initIMOAds so that
     * reloadInterstitial and reloadVideoRewarded can rebuild the ads without the caller passing
     * them again.
     */
    private static String _idAdmobVideo = null;
    private static String _idFbInter = null;
    private static String _idFbVideo = null;
    public static boolean eoBoolean = false;
    //Unity ID
    private static String uGameID;
    //Ad Instance
    public static RewardedVideoAd fbRewardedVideo;
    /**
     * Replaced on every initFBInterstitial call, which destroys the previous object first.
     */
    private static InterstitialAd fbInterstitialAd;
    /**
     * The AdMob rewarded object comes from MobileAds.getRewardedVideoAdInstance and is reloaded on
     * the same object after each close.
     */
    public static  com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;
    private static IUnityMonetizationListener iUnitylistener;
    private static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    //Util
    private static String TAG = "TAG-IMO";
    /**
     * Used to build ads, to reach the UI thread and to show Unity content, and it stays null until
     * initIMOAds runs, so no show method may be called before then.
     */
    private static Activity mActivity;
    /**
     * Read only by reloadFBVideo.
     */
    private static String fbVideoID;
    /**
     * Unity placement IDs that isReady and getPlacementContent look up for each format.
     */
    private static final String unityInterstitialID ="video";
    private static final String unityRewardedID ="rewardedVideo";

    /**
     * Initializes and loads the Facebook, Unity and AdMob ads.
     * @param myActivity Activity used to load and show the ads.
     * @param idAdmobInter Interstitial ID from AdMob.
     * @param idAdmobVideo Video ID from AdMob.
     * @param idFbInter Interstitial ID from FB.
     * @param idFbVideo Video ID from FB.
     * @param unityGameID ID app from Unity Dashboard.
     */
    public static void initIMOAds(Activity myActivity ,String idAdmobInter,String idAdmobVideo,String idFbInter, String idFbVideo,String unityGameID){
        // Everything is stored before any init call, because the init methods read mActivity and
        // uGameID and the reload methods read the saved IDs later.
        mActivity = myActivity;
        uGameID = unityGameID;
        fbVideoID = idFbVideo;
        _idAdmobInter = idAdmobInter;
        _idAdmobVideo = idAdmobVideo;
        _idFbInter = idFbInter;
        _idFbVideo = idFbVideo;
        //Start Init Ads
        initFBInterstitial(idFbInter);
        initFBVideoRewarded(idFbVideo);
        initUnityAds();
        initAds(idAdmobInter);
        initVideoReward(idAdmobVideo);
    }

    /**
     * Shows at most one interstitial, preferring Facebook, then the Unity placement, then AdMob,
     * and if none is ready nothing is shown or reloaded. The checks run on the UI thread, where
     * the SDK show calls are made.
     */
    public static void callShowInterstitial(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fbInterstitialAd.isAdLoaded()) {
                    fbInterstitialAd.show();
                } else if (UnityMonetization.isReady(unityInterstitialID)) {
                    showUnityInterstitial();
                } else if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Uses the same Facebook, Unity, AdMob order for rewarded video. For example, if the Facebook
     * video is still loading and the Unity placement is ready, Unity plays and a loaded AdMob
     * video is kept for a later call.
     */
    public static void callShowVideoRewarded(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fbRewardedVideo.isAdLoaded()) {
                    showFbVideoRewarded();
                } else if (UnityMonetization.isReady(unityRewardedID)) {
                    showUnityReward();
                } else if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }
        });
    }

    //Show Rewarded Ad
    private static void showFbVideoRewarded(){
        // Checked again here so the method shows nothing if it is reached while the Facebook video
        // has not loaded.
        if (fbRewardedVideo.isAdLoaded()) {
            fbRewardedVideo.show();
        }
    }
    private static void showUnityReward(){
        if (UnityMonetization.isReady(unityRewardedID)){
            PlacementContent pcVideo = UnityMonetization.getPlacementContent(unityRewardedID);
            // Only content whose type is SHOW_AD (compared ignoring case) is cast to
            // ShowAdPlacementContent; any other type leaves this method without showing anything.
            if (pcVideo.getType().equalsIgnoreCase("SHOW_AD")) {
                ShowAdPlacementContent spcVideo = (ShowAdPlacementContent) pcVideo;
                spcVideo.show(mActivity, new IShowAdListener() {
                    @Override
                    public void onAdStarted(String s) {
                        Log.e(TAG,"Unity Video onAdStarted");
                    }

                    @Override
                    public void onAdFinished(String s, UnityAds.FinishState finishState) {
                        // Completed and skipped plays only log, so no reward is granted from this
                        // listener.
                        if (finishState == UnityAds.FinishState.COMPLETED) {
                            Log.e(TAG,"Unity Video COMPLETED");
                        }
                        // After a Unity playback error, the loaded AdMob rewarded video is shown
                        // instead; if it is not loaded, all three rewarded sources are rebuilt
                        // through reloadVideoRewarded, with the work posted to the UI thread.
                        if (finishState == UnityAds.FinishState.ERROR){
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRewardedVideoAd.isLoaded()){
                                        mRewardedVideoAd.show();
                                    } else{
                                        reloadVideoRewarded();
                                    }
                                }
                            });
                        }
                        if (finishState == UnityAds.FinishState.SKIPPED){
                            Log.e(TAG,"Unity Video SKIPPED");
                        }
                    }

                });
            }
        }
    }

    //Show Interstitial
    private static void showUnityInterstitial(){
        if (UnityMonetization.isReady(unityInterstitialID)){
            PlacementContent pcInterstitial = UnityMonetization.getPlacementContent(unityInterstitialID);
            // The same SHOW_AD check as for rewarded video guards the cast.
            if (pcInterstitial.getType().equalsIgnoreCase("SHOW_AD")) {
                ShowAdPlacementContent spcInter = (ShowAdPlacementContent) pcInterstitial;
                spcInter.show(mActivity, new IShowAdListener() {
                    @Override
                    public void onAdStarted(String s) {
                        Log.e(TAG,"Unity Interstitial onAdStarted");
                    }

                    @Override
                    public void onAdFinished(String s, UnityAds.FinishState finishState) {
                        if (finishState == UnityAds.FinishState.COMPLETED) {
                            Log.e(TAG,"Unity Interstitial COMPLETED");
                        }
                        // A Unity interstitial error falls back to a loaded AdMob interstitial, or
                        // otherwise rebuilds every interstitial source. Skipped plays reach no
                        // branch here.
                        if (finishState == UnityAds.FinishState.ERROR){
                            Log.e(TAG,"Unity Interstitial ERROR");
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mInterstitialAd.isLoaded()){
                                        mInterstitialAd.show();
                                    } else{
                                        reloadInterstitial();
                                    }
                                }
                            });
                        }
                    }

                });

            }
        }
    }

    /**
     * Must follow initIMOAds, because initFBInterstitial calls isEmpty on the saved ID.
     * initUnityAds re-initializes Unity as a whole, which covers both placements.
     */
    public static void reloadInterstitial() {
        initFBInterstitial(_idFbInter);
        initUnityAds();
        initAds(_idAdmobInter);
    }
    /**
     * The rewarded counterpart of reloadInterstitial, with the same requirement that initIMOAds
     * has stored the IDs.
     */
    public static void reloadVideoRewarded(){
        initFBVideoRewarded(_idFbVideo);
        initUnityAds();
        initVideoReward(_idAdmobVideo);
    }

    ////// INIT ///////
    private static void initUnityAds(){
        // Each call creates a new listener that only logs and replaces the stored one; the show
        // methods poll UnityMonetization.isReady instead of relying on these callbacks.
        iUnitylistener = new IUnityMonetizationListener() {
            @Override
            public void onPlacementContentReady(String s, PlacementContent placementContent) {
                Log.e(TAG,"onPlacementContentReady: " + s + " vs " + placementContent.getState());
            }

            @Override
            public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState placementContentState1) {
            }

            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {
                Log.e(TAG,"onUnityServicesError" );
            }
        };
        // Runs on every reload as well as at start, always with the game ID saved by initIMOAds.
        UnityMonetization.initialize(mActivity,uGameID, iUnitylistener);
    }
    //1.Init FB Interstitial
    private static void initFBInterstitial(String id) {
        String _id = "";
        // An empty ID falls back to a fixed placement string; the ID must not be null, since
        // isEmpty is called on it.
        if (id.isEmpty()) {
            _id = "YOUR_PLACEMENT_ID";
        } else{
            _id = id;
        }
        // The old ad object is destroyed before it is replaced, so each reload releases the one it
        // supersedes.
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        fbInterstitialAd = new InterstitialAd(mActivity, _id);
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                // Loading the next ad on the same object after a dismiss lets the next
                // callShowInterstitial find Facebook ready again.
                fbInterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Load errors only log and are not retried, so Facebook stays unloaded until a
                // reload method rebuilds it, and the show methods fall through to Unity or AdMob.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        fbInterstitialAd.loadAd();
    }
    //4.Init FB Rewarded
    public static void initFBVideoRewarded(String id) {
        // Same ID rule as initFBInterstitial: an empty ID uses the fixed placement string, and
        // null is not accepted.
        String _id = "";
        if (id.isEmpty()) {
            _id = "YOUR_PLACEMENT_ID";
        } else{
            _id = id;
        }
        // The old rewarded object is destroyed before a new one replaces it.
        if (fbRewardedVideo != null) {
            fbRewardedVideo.destroy();
        }
        fbRewardedVideo = new RewardedVideoAd(mActivity, _id);
        fbRewardedVideo.setAdListener(new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
            }

            // Closing only logs and does not reload, so another Facebook video needs reloadFBVideo
            // or reloadVideoRewarded.
            @Override
            public void onRewardedVideoClosed() {
                Log.d(TAG, "Rewarded video ad closed!");
            }
        });
        fbRewardedVideo.loadAd();
    }
    //5.Init Admob Interstitial
    private static void initAds(String idAds) {
        // The AdMob interstitial is created and given its unit ID on the calling thread, while its
        // listener and first load are posted to the UI thread.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(idAds);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.e(TAG,"Interstitial loaded");
                    }
                    @Override
                    public void onAdFailedToLoad(int errCode) {
                        Log.e(TAG,"Interstitial failed to load with error: "+errCode);
                    }
                    @Override
                    public void onAdOpened() { }
                    @Override
                    public void onAdClosed() {
                        Log.e(TAG,"Interstitial closed");
                        // Reloads on the same object after each close, so an AdMob interstitial
                        // stays available as the last fallback.
                        mInterstitialAd.loadAd(MyAdsRequest());
                    }
                });
                mInterstitialAd.loadAd(MyAdsRequest());
            }
        });
    }
    //6.Admob Reward Init
    private static void initVideoReward(String videoID ) {
        // Captured by the listener below so that the same unit is reloaded after each close.
        final String _videoID = videoID;
        //Init video ad
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
        // The listener is set before the first load inside the same UI-thread task, so the load's
        // callbacks reach it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        Log.e(TAG,"Admob Video Loaded");
                    }

                    @Override
                    public void onRewardedVideoAdOpened() {
                        Log.e(TAG,"Admob Video onRewardedVideoAdOpened");
                    }

                    @Override
                    public void onRewardedVideoStarted() {
                        Log.e(TAG,"Admob Video onRewardedVideoStarted");
                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        Log.e(TAG,"Admob Video Close");
                        // Requests the next AdMob video with the same unit ID as soon as the
                        // current one closes.
                        mRewardedVideoAd.loadAd(_videoID,MyAdsRequest());
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        // The reward is only logged; this class passes nothing to the app when a
                        // user earns it.
                        Log.e(TAG,"Admob Handle Rewarded from server");
                    }
                    @Override
                    public void onRewardedVideoAdLeftApplication() {

                    }
                    @Override
                    public void onRewardedVideoAdFailedToLoad(int i) {
                        Log.e(TAG,"Admob Failed to load Ads with ErrorCode: "+i);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        Log.e(TAG,"Admob onRewarded Video Complete");
                    }

                });
                Log.e(TAG,"initVideoReward withID: "+ _videoID+ ", VideoLoaded: "+ mRewardedVideoAd.isLoaded()+", mRewardedVideoAd: "+( mRewardedVideoAd == null ? "VideoNULL" : "VideoNOTNULL"));
                mRewardedVideoAd.loadAd(_videoID,MyAdsRequest());
            }
        });
    }
    //// END INIT ///////
    private static AdRequest MyAdsRequest(){
        // Builds a fresh request on each call, with AdMob network extras setting npa to 1 to ask
        // for non-personalized ads.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * Rebuilds only the Facebook rewarded video from the ID saved by initIMOAds, leaving Unity and
     * AdMob untouched.
     */
    public static void reloadFBVideo(){
        initFBVideoRewarded(fbVideoID);
    }

}
