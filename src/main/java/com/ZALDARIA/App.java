/*
 * Stores the application context in a static field when the process's Application is created. It
 * stays null before onCreate runs, and AnalyticsProvider reads it.
 */
package com.ZALDARIA;

import android.app.Application;
import android.content.Context;

/** Keeps the application context for the parts that have none at hand. */
public final class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
