package com.hsqjuc.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the channel SDK's settings: every answer is read from the application's meta-data
 * in the manifest, at the time it is asked for.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private Context context;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The setting's text, or null when it is not set. */
    public String getConfigValue(String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public int getChannelType() {
        return Integer.parseInt(getConfigValue("channel_type"));
    }

    public String getChannelSdkVersion() {
        return getConfigValue("channel_sdk_version");
    }

    public String getSdkVersion() {
        return getConfigValue("sdk_version");
    }
}
