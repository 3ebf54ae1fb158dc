package com.hsqjuc;

import android.app.Application;

import com.hsqjuc.utility.AppConfig;

/**
 * Stand-in for the channel SDK's application class: it hands the app's context to the settings.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().init(this);
    }
}
