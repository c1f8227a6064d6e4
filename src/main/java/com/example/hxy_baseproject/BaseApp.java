package com.example.hxy_baseproject;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: keeps the running instance so that code without a Context
 * (toasts, preferences, the loading view) can reach it.
 */
public class BaseApp extends Application {
    private static BaseApp application;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static BaseApp getApplication() {
        return application;
    }
}
