package com.peldato.iget.app;

import com.landalia.global.MyApp;

/**
 * Application class for the app; as the camera module's MyApp it also serves that module.
 */
public class IGETApplication extends MyApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
