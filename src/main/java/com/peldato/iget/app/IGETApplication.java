package com.peldato.iget.app;

import android.app.Application;

/**
 * Application class for the app; onCreate adds nothing beyond the default behaviour.
 */
public class IGETApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
