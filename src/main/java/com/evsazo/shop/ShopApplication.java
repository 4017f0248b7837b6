/*
 * Application entry that applies startup configuration and runs app initialization, both before
 * the framework's own onCreate.
 */
package com.evsazo.shop;

import android.app.Application;

import initialization.AppInitializer;
import startup.StartupConfig;

public abstract class ShopApplication extends Application {

    @Override
    public void onCreate() {
        new StartupConfig().apply(false, true);
        AppInitializer.initialize();
        super.onCreate();
    }
}
