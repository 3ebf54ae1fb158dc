package com.tapdb.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the TapDB analytics SDK: it sends nothing anywhere and logs what it was given.
 */
public class TapDB {

    private static final String TAG = "TapDB";

    public static void init(Activity activity, String appId, String channel, String version) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channel + " version=" + version);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity.getClass().getSimpleName());
    }
}
