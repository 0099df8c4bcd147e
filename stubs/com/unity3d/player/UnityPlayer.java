// Stand-in for the Unity engine's player, which is not rebuilt: a message to the game is logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /** Logs a message that the game object would receive. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Only logs; the engine delivers the message.
        Log.i("UnityPlayer", gameObject + "." + methodName + "(" + message + ")");
    }
}
