/*
 * A Unity player activity that feeds its lifecycle to TapDB analytics. onCreate keeps the running
 * activity in a static field, initTyrantdb uses that activity to start TapDB with a channel name,
 * and onResume and onStop report foreground changes. initTyrantdb does nothing before onCreate or
 * after onDestroy clears the field.
 */
package com.zenlelix.tyrantdb.unity;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.tapdb.sdk.TapDB;
import com.unity3d.player.UnityPlayerActivity;

public class TyrantdbActivity
        extends UnityPlayerActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Holds only the most recently created activity.
     */
    private static TyrantdbActivity instance;

    public static void initTyrantdb(String channel) {
        if (instance != null) {
            Log.i("Tyrantdb", "call init tapdb");
            TapDB.init(instance, "YOUR_TAPDB_APP_ID", channel, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        try {
            // Loads AsyncTask during creation, on the thread running onCreate.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException cnfex) {
            cnfex.printStackTrace();
        }
    }

    protected void onStop() {
        super.onStop();
        TapDB.onStop(this);
    }

    protected void onResume() {
        super.onResume();
        TapDB.onResume(this);
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
