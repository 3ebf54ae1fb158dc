package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which is not rebuilt here: each message sent to Unity
 * is written to the Android log under the tag "Unity".
 */
public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unlike Unity, which calls the named method on the named GameObject with the message,
        // this stub only logs it.
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
