/*
 * Wraps three ad networks (Facebook Audience Network, Unity Monetization and AdMob) behind one
 * controller that a Unity game calls to load, show and reload interstitials, rewarded videos and a
 * banner. initIMOAds has to run first: it stores the Activity and the per-network ids that later
 * reloads and shows reuse, then starts each network's load. Most show methods move to the UI
 * thread and pick the first network whose ad is ready, in a fixed order. Outcomes go back to the
 * game as UnitySendMessage calls on the "Singletons" object. A reward type and the watch and load
 * flags live in fields shared between show calls and AdMob callbacks.
 */
package com.example.trand.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MyAdsController {

    /**
     * Set only by initIMOAds. Every network constructor, Unity show and UI-thread hop outside the
     * banner and Activity-taking methods goes through it, so those methods depend on initIMOAds
     * having run.
     */
    private Activity mActivity;

    /**
     * The ids are kept so reloadInterstitial and reloadVideoRewarded can rebuild each network
     * without the caller passing them again.
     */
    private String _idAdmobInter;
    private String _idAdmobVideo;

    private String _idFbInter;
    private String _idFbVideo;

    private  String TAG = "TAG-IMO";
    private String uGameID;
    /**
     * showVideoReward writes this just before an AdMob rewarded video is shown, and onRewarded
     * reads it to choose an extra game message. onRewardedVideoAdClosed sets it back to 0, which
     * matches no reward case.
     */
    private int videoRewardType;

    /**
     * onPlacementContentReady compares incoming placement ids against these two constants to tell
     * which ad type became ready.
     */
    private static final String unityRewardedID = "rewardedVideo";
    private static final String unityInterstitialID = "video";

    /**
     * Replaced on each initFBVideoRewarded call, after the previous instance is destroyed.
     */
    private RewardedVideoAd fbRewardedVideo;

    private InterstitialAd fbInterstitialAd;

    /**
     * Fully qualified because the Facebook SDK classes with the same simple names are the imported
     * ones.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;

    private AdView bannerView;

    /**
     * Within this class only the AdMob onRewarded callback sets this, to true. The game can read
     * or clear it through the public getter and setter.
     */
    private boolean isWatchFull;
    /**
     * Tracks AdMob rewarded load status: true on a successful load, false on a failed one.
     */
    private boolean isVideoLoaded;

    private IUnityMonetizationListener iUnitylistener;





    /**
     * mActivity must be assigned before any init call, because each init builds its ad object with
     * it. The Facebook loads start on the calling thread, while the AdMob listener setup and loads
     * are posted to the UI thread.
     */
    public void initIMOAds(Activity _mActivity, String _admobInter, String _admobVideo, String _fbInter, String _fbVideo, String _uGameID){

        mActivity = _mActivity;
        uGameID = _uGameID;

        _idAdmobInter = _admobInter;
        _idAdmobVideo = _admobVideo;

        _idFbInter = _fbInter;
        _idFbVideo = _fbVideo;


        initFBInterstitial(_fbInter);
        initFBVideoRewarded(_fbVideo);

        initUnityAds();


        initAds(_admobInter);
        initVideoReward(_admobVideo);

    }

    /**
     * Rebuilds all three interstitial sources. initUnityAds also reinitializes both Unity
     * placements, and initAds creates a new AdMob interstitial object, which discards any ad
     * already loaded on the old one.
     */
    public void reloadInterstitial(){

        initFBInterstitial(_idFbInter);
        initUnityAds();
        initAds(_idAdmobInter);

    }

    /**
     * initVideoReward reuses the shared AdMob rewarded instance, so this call only installs a
     * fresh listener and starts a new load on it.
     */
    public void reloadVideoRewarded(){

        initFBVideoRewarded(_idFbVideo);
        initUnityAds();
        initVideoReward(_idAdmobVideo);

    }


    /**
     * Each call builds a new listener and passes it to UnityMonetization.initialize. A ready
     * placement is mapped to a game message, and a service error reports both placements as
     * failed, since one error covers the whole service.
     */
    public void initUnityAds(){

        iUnitylistener = new IUnityMonetizationListener() {

            @Override
            public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
                Log.e(TAG, "onPlacementContentReady: " + placementId + " vs " + placementContent.getState());

                // A placement id other than the two constants produces only the log line.
                if (placementId.equals(unityInterstitialID))
                    sendUnityMessage("Singletons", "OnUnityInterLoaded");
                if (placementId.equals(unityRewardedID))
                    sendUnityMessage("Singletons", "OnUnityVideoLoaded");


            }

            @Override
            public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {
            }

            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String message) {
                Log.e(TAG, "onUnityServicesError");
                // Both failure messages are sent because the error isn't tied to a single
                // placement.
                sendUnityMessage("Singletons", "OnUnityVideoLoadFailed");
                sendUnityMessage("Singletons", "OnUnityInterLoadFailed");

            }
        };
        UnityMonetization.initialize(mActivity, uGameID, iUnitylistener);

    }

    /**
     * Shows the ad only when the placement is ready and its content type is SHOW_AD, which also
     * guards the cast below. Otherwise nothing is shown and no message reaches the game.
     */
    public void showUnityInterstitial(){

        if (UnityMonetization.isReady(unityInterstitialID)) {
            PlacementContent placementContent = UnityMonetization.getPlacementContent(unityInterstitialID);
            if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                ShowAdPlacementContent spc = (ShowAdPlacementContent) placementContent;
                spc.show(mActivity, adUnityInterstitialListener);
            }

        }


    }

    /**
     * Any finish state other than ERROR, whether completed or skipped, counts as a closed
     * interstitial. On ERROR it falls back to the AdMob interstitial on the UI thread; if that
     * isn't loaded either, it reloads all three interstitial networks.
     */
    private IShowAdListener adUnityInterstitialListener = new IShowAdListener() {
        @Override
        public void onAdStarted(String placementId) {
            Log.e(TAG, "Unity Interstitial onAdStarted");
        }

        @Override
        public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
            if (finishState != UnityAds.FinishState.ERROR) {
                Log.e(TAG, "Unity Interstitial " + finishState);
                sendUnityMessage("Singletons", "OnUnityInterClosed");
            }
            if (finishState == UnityAds.FinishState.ERROR) {
                Log.e(TAG, "Unity Interstitial ERROR--Show another interstitial ads");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            reloadInterstitial();
                        }
                    }
                });
            }
        }

    };


    public void showUnityReward(){


        if (UnityMonetization.isReady(unityRewardedID)) {
            PlacementContent placementContent = UnityMonetization.getPlacementContent(unityRewardedID);
            if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                ShowAdPlacementContent spc = (ShowAdPlacementContent) placementContent;
                spc.show(mActivity, adUnityVideoListener);
            }

        }


    }

    /**
     * Only COMPLETED grants the Unity reward, and SKIPPED sends its own message. On ERROR it calls
     * AdMob show directly rather than through showVideoReward, so videoRewardType isn't set for
     * that view and onRewarded's extra message depends on whatever value was left in it.
     */
    private IShowAdListener adUnityVideoListener = new IShowAdListener() {
        @Override
        public void onAdStarted(String placementId) {
            Log.e(TAG, "Unity Video onAdStarted");
        }

        @Override
        public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
            if (finishState == UnityAds.FinishState.COMPLETED) {
                Log.e(TAG, "Unity Video COMPLETED");
                sendUnityMessage("Singletons", "OnUnityVideoRewarded");
            }
            if (finishState == UnityAds.FinishState.ERROR) {
                Log.e(TAG, "Unity Video ERROR--Show another video ads");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            reloadVideoRewarded();
                        }
                    }
                });
            }

            if (finishState == UnityAds.FinishState.SKIPPED) {
                sendUnityMessage("Singletons", "OnUnityVideoSkipped");
                Log.e(TAG, "Unity Video SKIPPED");
            }
        }

    };



    /**
     * The order is Facebook, then Unity, then AdMob. For example, with Facebook not loaded and
     * Unity ready, Unity is shown even when AdMob also has an ad. If none is ready, nothing
     * happens and the game gets no message.
     */
    public void callShowInterstitial(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (fbInterstitialAd.isAdLoaded()){
                    fbInterstitialAd.show();
                }else if (UnityMonetization.isReady(unityInterstitialID)){
                    showUnityInterstitial();
                }
                else if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }



            }
        });
    }


    /**
     * Same priority as the interstitial path. A Unity error later falls back to AdMob through
     * adUnityVideoListener.
     */
    public void callShowVideoRewarded(){

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (fbRewardedVideo.isAdLoaded()){
                    showFbVideoRewarded();
                }else if (UnityMonetization.isReady(unityRewardedID)){
                    showUnityReward();
                }else if (mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }

            }
        });

    }



    /**
     * AdMob first, then Facebook, and Unity is never tried. showInterFanFirst checks the same two
     * networks in the reverse order.
     */
    public void showAdsInter(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else if (fbInterstitialAd.isAdLoaded()){
                    fbInterstitialAd.show();
                }

            }
        });

    }

    public void showInterFanFirst(){

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (fbInterstitialAd.isAdLoaded()){
                    fbInterstitialAd.show();
                }else if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }

            }
        });



    }
    /**
     * AdMob rewarded first, then Facebook. Showing AdMob from here doesn't set videoRewardType.
     */
    public void showAdsVideo(){

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }else if (fbRewardedVideo.isAdLoaded()){
                    showFbVideoRewarded();
                }

            }
        });


    }

    /**
     * Facebook rewarded first, then AdMob, with no Unity fallback.
     */
    public void showVideoFANFirst(){


        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (fbRewardedVideo.isAdLoaded()){
                    showFbVideoRewarded();
                }else if (mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }

            }
        });


    }



    /*   FACEBOOK REWARDED VIDEO */
    public void initFBVideoRewarded(String id){
        // An empty id is replaced by a fixed placement string so the constructor never gets an
        // empty one. A null id throws at isEmpty.
        String _id;
        if(id.isEmpty())
            _id = "YOUR_PLACEMENT_ID";
        else
            _id = id;

        // Destroys the earlier instance before the field is overwritten, because after
        // reassignment it could no longer be reached to release it.
        if (fbRewardedVideo != null)
            fbRewardedVideo.destroy();
        fbRewardedVideo = new RewardedVideoAd(mActivity, _id);
        // The completed callback grants the reward and the closed callback separately reports
        // dismissal. Unlike the interstitial, no reload happens on close, so reloadFbVideo or
        // reloadVideoRewarded has to be called.
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
                sendUnityMessage("Singletons", "OnFBFailedToLoad");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
                sendUnityMessage("Singletons", "OnFBVideoLoaded");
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
                Log.d(TAG,"Rewarded video completed!" );
                sendUnityMessage("Singletons", "OnFBVideoRewarded");
            }

            @Override
            public void onRewardedVideoClosed() {
                Log.d(TAG,"Rewarded video ad closed!" );
                sendUnityMessage("Singletons", "OnFBVideoClosed");
            }
        };

        // The listener is attached before loadAd so the load result callbacks have a receiver.
        fbRewardedVideo.setAdListener(listener);
        fbRewardedVideo.loadAd();
    }

    /**
     * Loads again on the existing instance and keeps its listener. It needs a prior
     * initFBVideoRewarded call, and after destroyFbAds the field is null.
     */
    public void reloadFbVideo() {
        fbRewardedVideo.loadAd();
    }

    public void showFbVideoRewarded(){
        if(fbRewardedVideo.isAdLoaded()){
            fbRewardedVideo.show();
        }
    }

    /**
     * Same order as showAdsInter, but it runs on the caller's thread instead of posting to the UI
     * thread.
     */
    public void showAdsInterstitial(){
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else if (fbInterstitialAd.isAdLoaded()){
            fbInterstitialAd.show();
        }
    }

    /**
     * AdMob only, and videoRewardType isn't set, so onRewarded sends no extra typed message unless
     * a value was left over.
     */
    public void showAdsVideoRewarded(){

        if (mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.show();
        }

    }







    /*   FACEBOOK INTERSTITIAL */

    public void initFBInterstitial(String id){
        // Same empty-id substitution as the rewarded video init.
        String _id;
        if(id.isEmpty())
            _id = "YOUR_PLACEMENT_ID";
        else
            _id = id;

        if (fbInterstitialAd != null)
            fbInterstitialAd.destroy();
        fbInterstitialAd = new InterstitialAd(mActivity, _id);
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            // After a dismissal the same instance loads its next ad, so a fresh interstitial is
            // usually ready for the next show without calling reloadInterstitial.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                sendUnityMessage("Singletons", "OnFBInterClosed");
                fbInterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                sendUnityMessage("Singletons", "OnFBInterFalseToLoad");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                sendUnityMessage("Singletons", "OnFBInterLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The listener must be set before loadAd so onAdLoaded and onError reach it.
        fbInterstitialAd.setAdListener(interstitialAdListener);
        fbInterstitialAd.loadAd();
    }

    public void showFbInterstitial(){
        if (fbInterstitialAd.isAdLoaded()){
            fbInterstitialAd.show();
        }
    }

    /**
     * The rewarded reference is set to null after destroy, while the interstitial reference is
     * kept. A later initFBVideoRewarded therefore skips its destroy step, but initFBInterstitial
     * will call destroy on the kept object again.
     */
    public void destroyFbAds(){

        if(fbInterstitialAd != null){
            fbInterstitialAd.destroy();
        }
        if(fbRewardedVideo != null){
            fbRewardedVideo.destroy();
            fbRewardedVideo = null;
        }
    }





    /**
     * Private accessors used only by the AdMob rewarded callbacks and showVideoReward.
     */
    private void setVideoRewardType(int _type){
        videoRewardType = _type;
    }
    private int getVideoRewardType(){
        return videoRewardType;
    }

    /**
     * Invokes the named method on the named Unity GameObject. The argument is always the same
     * fixed text, so receivers learn what happened only from the method name.
     */
    public void sendUnityMessage(String _objectName,String _methodName ) {
        UnityPlayer.UnitySendMessage(_objectName,_methodName,"message output");
    }


    public void setWatchFull(boolean _isFull) {
        isWatchFull = _isFull;
    }

    public boolean getWatchFull() {
        return isWatchFull;
    }

    public void setVideoLoaded(boolean _isLoaded){
        isVideoLoaded = _isLoaded;
    }
    public boolean getVideoLoaded(){
        return isVideoLoaded;
    }

    /**
     * Loads the given unit id into the shared AdMob rewarded instance with the same request extras
     * as init. The listener from the last initVideoReward stays in place, so that call must have
     * happened first.
     */
    public void myReloadRewardVideo(String _videoID){
        mRewardedVideoAd.loadAd(_videoID, MyAdsRequest());
    }

    /**
     * Runs on the UI thread of the passed Activity, not mActivity, so it works without initIMOAds.
     * Each call adds another full-screen overlay and replaces bannerView, so showBanner and
     * hideBanner affect only the latest banner.
     */
    public void initBanner(final String bannerID,final Activity _activity, final boolean isShowTop){

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A MATCH_PARENT overlay lets the alignment rules place the banner relative to the
                // whole window, on top of the existing content.
                RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);


                RelativeLayout relativeLayout = new RelativeLayout(_activity);

                _activity.addContentView(relativeLayout, paramsRL);

                RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsView.addRule(RelativeLayout.CENTER_HORIZONTAL);

                if(isShowTop)
                    paramsView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                else
                    paramsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                bannerView = new AdView(_activity);
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.setAdUnitId(bannerID);

                relativeLayout.addView(bannerView, paramsView);

                // A plain request without the extras bundle that MyAdsRequest adds to the other
                // AdMob loads.
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                bannerView.loadAd(adRequest);

            }
        });

    }

    /**
     * bannerView must already exist. If initBanner was called first through the same UI thread,
     * its runnable runs before this one, so calling the two back to back keeps their order.
     */
    public void showBanner(Activity _activity){

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * GONE rather than INVISIBLE, so the banner's space is released inside its overlay layout.
     */
    public void hideBanner(Activity _activity){

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setVisibility(View.GONE);
            }
        });


    }


    // ADMOB REWARDED VIDEO

    public void initVideoReward(String videoID){

        // A final copy lets the callbacks reuse the unit id, so onRewardedVideoAdClosed reloads
        // the same unit.
        final String _videoID = videoID;

        // getRewardedVideoAdInstance returns the shared rewarded instance for this context, which
        // is why repeated init calls replace its listener instead of creating new ads.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        Log.e(TAG, "Admob Video Loaded");
                        setVideoLoaded(true);
                        sendUnityMessage("Singletons", "OnVideoLoaded");
                    }

                    @Override
                    public void onRewardedVideoAdOpened() {
                        Log.e(TAG, "Admob Video onRewardedVideoAdOpened");
                    }

                    @Override
                    public void onRewardedVideoStarted() {
                        Log.e(TAG, "Admob Video onRewardedVideoStarted");

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {

                        // Resetting to 0 before the reload means a later reward for a video shown
                        // without a type sends only OnVideoRewarded.
                        setVideoRewardType(0);

                        Log.e(TAG, "Admob Video Close");
                        sendUnityMessage("Singletons", "OnVideoClosed");
                        // Reloads right after closing so the next rewarded video is usually ready
                        // when requested.
                        mRewardedVideoAd.loadAd(_videoID, MyAdsRequest());
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        Log.e(TAG, "Admob Handle Rewarded from server");
                        setWatchFull(true);
                        sendUnityMessage("Singletons", "OnVideoRewarded");

                        // For example, after showVideoReward(2) and a full view the game receives
                        // OnVideoRewarded and then Respawn. Type 0, or any value above 4, sends
                        // only the first message.
                        switch (getVideoRewardType()){
                            case 1:
                                sendUnityMessage("Singletons", "AddGold");
                                break;
                            case 2:
                                sendUnityMessage("Singletons", "Respawn");
                                break;
                            case 3:
                                sendUnityMessage("Singletons", "UnlockCar");
                                break;
                            case 4:
                                sendUnityMessage("Singletons", "HandleVideoRewarded");
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {

                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int i) {
                        Log.e(TAG, "Admob Failed to load Ads with ErrorCode: " + i);
                        // Clears the flag so getVideoLoaded reflects the latest outcome, not an
                        // earlier success.
                        setVideoLoaded(false);
                        sendUnityMessage("Singletons", "OnFailedToLoad");

                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        Log.e(TAG, "Admob onRewarded Video Complete");
                    }
                });

                Log.e(TAG, "initVideoReward withID: " + _videoID + ", VideoLoaded: " + mRewardedVideoAd.isLoaded() + ", mRewardedVideoAd: " + (mRewardedVideoAd == null ? "VideoNULL" : "VideoNOTNULL"));
                mRewardedVideoAd.loadAd(_videoID, MyAdsRequest());
            }
        });




    }



    // Requests non-personalized ads
    private AdRequest MyAdsRequest(){
        Bundle extras = new Bundle();
        extras.putString("npa", "1");


        // The extras are keyed to AdMobAdapter, so they reach only AdMob. Every AdMob interstitial
        // and rewarded load in this class uses this request.
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }



    /**
     * The type is stored only when an ad is loaded, immediately before show, so onRewarded reads
     * the value for this view. When nothing is loaded, no type is set and the game gets no
     * message.
     */
    public void showVideoReward(Activity _activity, final  int _type) {

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mRewardedVideoAd.isLoaded()) {
                    setVideoRewardType(_type);
                    mRewardedVideoAd.show();
                }
            }
        });


    }

    /**
     * Same as the Activity overload but on the calling thread, without posting to the UI thread.
     */
    public void showVideoReward(final int _type){
        if (mRewardedVideoAd.isLoaded()) {
            setVideoRewardType(_type);
            mRewardedVideoAd.show();
        }

    }



    // ADMOB INTERSTITIAL

    public void initAds(String idAds ){
        // The object is created on the calling thread, while the listener and first load run on
        // the UI thread. A new object each call discards any ad loaded earlier.
        mInterstitialAd =  new com.google.android.gms.ads.InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(idAds);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        Log.e(TAG,"Interstitial loaded");
                        sendUnityMessage("Singletons", "OnAdModInterLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.e(TAG,"Interstitial failed to load with error: " + i);
                        sendUnityMessage("Singletons", "OnAdMobInterFalseToLoad");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.e(TAG,"Interstitial closed");
                        sendUnityMessage("Singletons", "OnAdMobInterClosed");

                        // Reloading on close keeps one interstitial queued for the next
                        // showInterstitial or fallback.
                        mInterstitialAd.loadAd(MyAdsRequest());
                    }

                    @Override
                    public void onAdOpened() {
                        sendUnityMessage("Singletons", "HandleIntersOpened");
                    }
                });

                mInterstitialAd.loadAd(MyAdsRequest());

            }
        });

    }

    /**
     * AdMob only. Nothing happens, and no message is sent, when no ad is loaded.
     */
    public void showInterstitial(Activity _activity){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }

            }
        });
    }




    // Periodically exits the app when the running package differs from the expected one
    public void checkPackage(final Activity _myActivity,final String packageName){

        // The running package name is captured once, and the task compares it against the expected
        // name.
        final String _curPack = _myActivity.getPackageName();

        // nextInt(2) returns 0 or 1, so the interval is 1 or 2 minutes. For example, 1 gives 60000
        // ms for both the first delay and the repeat period.
        int _timeInterval = new Random().nextInt(2) + 1;

        // The task runs on the Timer's own thread, not the UI thread. Each call starts another
        // timer, and none is cancelled here.
        Timer __myTimer = new Timer();
        __myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // When the names match, the task does nothing and keeps firing every interval.
                if(!packageName.equals(_curPack))
                    System.exit(0);
            }
        }, _timeInterval * 1000 * 60, _timeInterval * 1000 *  60);
    }



}
