/*
 * Answers yes/no questions about device and app state using Android system services: whether this
 * package tops the most recent task, whether a network is available, whether audio is in call
 * mode, and whether this process is in the foreground with the screen unlocked and on. The Context
 * methods share no state, look up services on every call, and return false when a service is
 * missing.
 */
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
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        boolean appInForeground = false;
        // Before API 21 the task list is never read, so the result there is always false.
        if (!(am == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)) {
            // Up to five tasks are requested, but only index 0 is examined.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(5);
            // Short-circuit order matters: the null and size checks guard the get(0) and
            // topActivity dereferences, and an excluded top activity yields false even when it
            // belongs to this package.
            if (!(tasks == null || tasks.size() <= 0 || tasks.get(0).topActivity == null || a(tasks.get(0).topActivity.getClassName()))) {
                appInForeground = packageName.equals(tasks.get(0).topActivity.getPackageName());
            }
        }
        return appInForeground;
    }

    /** Whether the given activity class name is one of the excluded activity classes. */
    public static boolean a(String activity) {
        // Exact, case-sensitive match on fully qualified class names; activity must be non-null or
        // equals throws NullPointerException.
        return activity.equals(com.google.android.gms.common.server.a.class.getName()) || activity.equals(com.google.android.gms.gass.a.class.getName()) || activity.equals(android.support.coreutils.a.class.getName()) || activity.equals(com.google.android.gms.a.class.getName());
    }

    /** Whether an active network is available. */
    public static boolean b(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not available, gives false.
        return activeNetwork != null && activeNetwork.isAvailable();
    }

    /** Whether the audio mode is in call. */
    public static boolean c(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only MODE_IN_CALL counts; modes such as MODE_IN_COMMUNICATION or MODE_RINGTONE give
        // false.
        return manager != null && manager.getMode() == AudioManager.MODE_IN_CALL;
    }

    /** Whether this process is in the foreground, the keyguard is not shown and the screen is on. */
    public static boolean d(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (!(activityManager == null || keyguardManager == null)) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes == null) {
                    return false;
                }
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    // Only the entry whose pid matches this process decides the result.
                    if (android.os.Process.myPid() == process.pid) {
                        if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !keyguardManager.inKeyguardRestrictedInputMode()) {
                            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            if (powerManager != null && powerManager.isScreenOn()) {
                                return true;
                            }
                        }
                        // The first matching entry ends the loop, so a later entry with the same
                        // pid is never examined.
                        return false;
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            // Any Throwable from the service calls becomes false instead of propagating.
            return false;
        }
    }
}
