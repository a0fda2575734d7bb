/*
 * Stand-in for the camera SDK's base activity (com.p2p.core), which no package registry serves.
 * It only declares what the camera module's screens implement and reports the app's moves between
 * foreground and background; it does no camera work.
 */
package com.p2p.core;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseCoreActivity extends Activity {

    /** Camera screens now started, and now alive, across all of them. */
    private static int sStarted;
    private static int sAlive;

    public abstract int getActivityInfo_2();

    protected abstract int onPreFinshByLoginAnother();

    /** The app went to the background. */
    protected abstract void onGoBack();

    /** The app came to the foreground. */
    protected abstract void onGoFront();

    /** The last camera screen finished. */
    protected abstract void onExit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sAlive++;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (sStarted++ == 0) {
            onGoFront();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--sStarted == 0 && !isFinishing() && !isChangingConfigurations()) {
            onGoBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (--sAlive == 0 && isFinishing()) {
            onExit();
        }
    }
}
