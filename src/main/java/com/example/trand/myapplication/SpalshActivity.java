/*
 * Sets MyFullAds.eoBoolean and shows the Facebook rewarded video directly.
 */
package com.example.trand.myapplication;

public class SpalshActivity {
    public void myInit(){
        MyFullAds.eoBoolean = true;
    }

    public void olala(){
        MyFullAds.fbRewardedVideo.show();
    }

}
