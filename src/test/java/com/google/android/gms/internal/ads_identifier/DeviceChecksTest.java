/*
 * Robolectric tests that set system-service state through shadows and check the true and false
 * results of the static methods of a in this package. Every test works on the one application
 * context held in the field. Each test changes one kind of state at a time, such as the top task,
 * the active network, the audio mode, or the foreground process with screen and keyguard, and
 * asserts one outcome after each change.
 */
package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceChecksTest {
    /**
     * Every service below comes from this one context, so a shadow setting stays in force for the
     * later assertions of the same test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Replaces the whole task list with one task whose top activity is the given component, so
     * each call overrides the one before.
     */
    private void topActivity(String packageName, String className) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, className);
        shadowOf(context.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void appInForegroundIsTheTopActivityOfThisPackageAndNotExcluded() {
        topActivity(context.getPackageName(), "com.example.trand.myapplication.MainActivity");
        assertTrue(a.a(context));
        // Keeps this app's package but names another class, so this false outcome turns on the
        // class name alone.
        topActivity(context.getPackageName(), com.google.android.gms.gass.a.class.getName());
        assertFalse(a.a(context));
        topActivity("com.other.app", "com.other.app.MainActivity");
        assertFalse(a.a(context));
    }

    @Test
    public void excludedActivities() {
        assertTrue(a.a(com.google.android.gms.common.server.a.class.getName()));
        assertTrue(a.a(android.support.coreutils.a.class.getName()));
        assertFalse(a.a("com.example.trand.myapplication.MainActivity"));
    }

    @Test
    public void networkAvailable() {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        assertTrue(a.b(context));
        // Clearing the active network gives the false case.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(a.b(context));
    }

    @Test
    public void inCall() {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        assertTrue(a.c(context));
        audioManager.setMode(AudioManager.MODE_NORMAL);
        assertFalse(a.c(context));
    }

    @Test
    public void inForegroundUnlockedWithTheScreenOn() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        shadowOf(context.getSystemService(PowerManager.class)).setIsInteractive(true);
        assertTrue(a.d(context));

        // Screen on and foreground importance stay as they were, so only this keyguard setting
        // differs from the passing case.
        shadowOf(context.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        assertFalse(a.d(context));
        // Resets the keyguard so that the next case differs only in the screen being off.
        shadowOf(context.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);
        shadowOf(context.getSystemService(PowerManager.class)).setIsInteractive(false);
        assertFalse(a.d(context));
        // Screen goes back on here, so this case differs from the first only in the lower
        // importance.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
        shadowOf(context.getSystemService(PowerManager.class)).setIsInteractive(true);
        assertFalse(a.d(context));
    }
}
