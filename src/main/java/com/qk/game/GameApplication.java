/*
 * Application subclass that only runs the inherited onCreate startup.
 */
package com.qk.game;

public class GameApplication extends com.hsqjuc.GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
