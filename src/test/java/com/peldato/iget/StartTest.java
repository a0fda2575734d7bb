/*
 * Checks the launch path. The launcher intent must name SplashActivity, and the splash must wait
 * before starting MainActivity and finishing itself. The list must then show the stored hosts
 * under the title Devices. A back press during the wait must cancel the start.
 */
package com.peldato.iget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldato.iget.ui.activity.MainActivity;
import com.peldato.iget.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensSplashThenTheDeviceList() {
        saveDevice("Home", "123456", "5551234");
        saveDevice("Shop", "654321", "5559876");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // At 600 ms nothing has started yet; 66 ms more, 666 in all, is enough for the list to
        // open.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(66, TimeUnit.MILLISECONDS);
        MainActivity main = openNext(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        RecyclerView list = main.findViewById(R.id.devices_recycler);
        // Rows appear in the order saved, Home then Shop, once the list has loaded.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.diveces_name)).getText().toString());
        assertEquals("Shop", ((TextView) list.getChildAt(1).findViewById(R.id.diveces_name)).getText().toString());
        assertEquals("Devices", ((TextView) main.findViewById(R.id.title_textview)).getText().toString());
    }

    @Test
    public void backOnTheSplashStopsTheStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the delay runs out, so the idle that would otherwise open the
        // list must start nothing.
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(666, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
