package org.telegram.messenger;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the messenger app's Application class, which hosts these helpers and can't be had
 * here. Only what org.telegram.proxy.Settings reads: the application context, set on start.
 */
public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike the messenger's onCreate, only stores the context.
        applicationContext = getApplicationContext();
    }
}
