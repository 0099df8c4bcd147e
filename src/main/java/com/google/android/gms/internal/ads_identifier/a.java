package com.google.android.gms.internal.ads_identifier;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;

import java.util.List;

public class a {

    /** Whether the top activity of the most recent task belongs to this package and is not an excluded activity. */
    public static boolean a(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        String packageName = context.getPackageName();
        boolean appInForeground = false;
        if (!(am == null || Build.VERSION.SDK_INT < 21)) {
            List<ActivityManager.RunningTaskInfo> processes = am.getRunningTasks(5);
            if (!(processes == null || processes.size() <= 0 || ((ActivityManager.RunningTaskInfo) processes.get(0)).topActivity == null || a(((ActivityManager.RunningTaskInfo) processes.get(0)).topActivity.getClassName()))) {
                appInForeground = packageName.equals(((ActivityManager.RunningTaskInfo) processes.get(0)).topActivity.getPackageName());
            }
        }
        return appInForeground;
    }

    /** Whether the given activity class name is one of the excluded activity classes. */
    public static boolean a(String activity) {
        return activity.equals(com.google.android.gms.common.server.a.class.getName()) || activity.equals(com.google.android.gms.gass.a.class.getName()) || activity.equals(android.support.coreutils.a.class.getName()) || activity.equals(com.google.android.gms.a.class.getName());
    }

    /** Whether an active network is available. */
    public static boolean b(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean isConnectedToNetwork = false;
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            isConnectedToNetwork = true;
        }
        return isConnectedToNetwork;
    }

    /** Whether the audio mode is 2 (in call). */
    public static boolean c(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService("audio");
        return manager != null && manager.getMode() == 2;
    }

    /** Whether this process is in the foreground, the keyguard is not shown and the screen is on. */
    public static boolean d(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            if (!(activityManager == null || keyguardManager == null)) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes == null) {
                    return false;
                }
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (android.os.Process.myPid() == process.pid) {
                        // 100 is the foreground importance
                        if (process.importance == 100 && !keyguardManager.inKeyguardRestrictedInputMode()) {
                            PowerManager powerManager = (PowerManager) context.getSystemService("power");
                            if (powerManager != null && powerManager.isScreenOn()) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }
}
