package com.prirevio.framework;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the framework: keeps the application context for the framework helpers.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
