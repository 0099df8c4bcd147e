package com.example.trand.myapplication;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Resets the stand-ins' static state, which outlives a test, and reads the log. */
public final class TestAds {
    private TestAds() {
    }

    public static void reset() {
        AdRequest.fill = true;
        Ad.fill = true;
        UnityAds.fill = true;
        UnityAds.finishState = UnityAds.FinishState.COMPLETED;
        UnityAds.ready.clear();
        MobileAds.getRewardedVideoAdInstance(null).setRewardedVideoAdListener(null);
        ShadowLog.clear();
    }

    /** The messages logged under this tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The methods of the Unity messages sent to the game object "Singletons", in order. */
    public static List<String> unityMessages() {
        List<String> methods = new ArrayList<>();
        for (String message : logs("UnityPlayer")) {
            methods.add(message.replace("Singletons.", "").replace("(message output)", ""));
        }
        return methods;
    }
}
