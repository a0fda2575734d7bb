/*
 * Runs the start path once and prints what a user would see, for a manual check rather than an
 * assertion. The launcher intent starts SplashActivity, and the main looper is idled past the
 * splash delay. The intent the splash started is then used to build MainActivity. Each host from
 * the devices property is entered through the add screen, with the list paused and stopped first
 * and restarted and resumed after, before the rows are printed.
 */
package com.peldato.iget;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldato.iget.ui.activity.AddOrEditDeviceActivity;
import com.peldato.iget.ui.activity.MainActivity;
import com.peldato.iget.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as Android does: the launcher intent, the splash, then the
 * device list, which it prints. -Ddevices=name:password:phone,... adds hosts first through the
 * title's add button, as a user does. Run by the README's start command, not by the test suite.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // 666 ms is past the splash delay, which StartTest shows is longer than 600 ms, so the
        // splash has started the list by now.
        ShadowLooper.idleMainLooper(666, TimeUnit.MILLISECONDS);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = screen.get();
        String devices = System.getProperty("devices", "");
        // An empty or unset property adds nothing; otherwise each comma-separated entry is one
        // host.
        for (String device : devices.isEmpty() ? new String[0] : devices.split(",")) {
            // The -1 limit keeps trailing empty fields, so "Home:123456:" still gives three fields
            // with an empty phone, and the save prints the app's empty-field toast.
            String[] fields = device.split(":", -1);
            click(main, R.id.title_add);
            screen.pause().stop();
            AddOrEditDeviceActivity add = openNext(main, AddOrEditDeviceActivity.class);
            ((EditText) add.findViewById(R.id.ed_device_name)).setText(fields[0]);
            ((EditText) add.findViewById(R.id.ed_device_pw)).setText(fields[1]);
            ((EditText) add.findViewById(R.id.ed_device_number)).setText(fields[2]);
            click(add, R.id.btn_device_save);
            settle();
            System.out.println("add " + fields[0] + ": " + ShadowToast.getTextOfLatestToast());
            // Restart and resume bring the list back, so the next add or the final printout sees
            // the new host.
            screen.restart().resume();
        }
        RecyclerView list = main.findViewById(R.id.devices_recycler);
        settle();
        System.out.println("screen: " + ((TextView) main.findViewById(R.id.title_textview)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  row " + (i + 1) + ": "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.diveces_name)).getText());
        }
        if (list.getChildCount() == 0) {
            System.out.println("  (no devices stored)");
        }
    }
}
