/*
 * Tests of the camera screen. It opens from the control screen's camera button and is tracked in
 * Constants.mActivityList while alive. It takes its locale from intent extras and keeps a switched
 * locale when recreated after a result. It shows a background notification while stopped and
 * passes a loading dialog's cancel mark to its listener. It logs an uncaught exception before
 * handing it on. Each test first resets the static state that outlives one screen.
 */
package com.peldato.iget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;

import com.landalia.activity.BaseActivity;
import com.landalia.activity.YooseeMainActivity;
import com.landalia.buglog.CrashHandler;
import com.landalia.global.Constants;
import com.p2p.core.BaseCoreActivity;
import com.peldato.iget.ui.activity.ControlDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CameraTest extends AppTest {

    /**
     * The default handler before the test; it is put back afterwards because opening the screen
     * installs CrashHandler in its place.
     */
    private Thread.UncaughtExceptionHandler systemHandler;

    /** The camera module keeps process-wide state; each test starts as a new process would. */
    @Before
    public void newProcess() throws Exception {
        systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Each test starts with no locale set, both counters at 0, no CrashHandler and no open
        // screens.
        setStatic(BaseActivity.class, "appLanguage", null);
        setStatic(BaseActivity.class, "appCountry", null);
        setStatic(BaseCoreActivity.class, "sStarted", 0);
        setStatic(BaseCoreActivity.class, "sAlive", 0);
        // Without this, getInstance would return the earlier CrashHandler, which holds the earlier
        // test's default handler.
        setStatic(CrashHandler.class, "instance", null);
        Constants.mActivityList.clear();
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(systemHandler);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static ActivityController<YooseeMainActivity> camera(Intent intent) {
        return Robolectric.buildActivity(YooseeMainActivity.class, intent).setup();
    }

    private int notifications() {
        // Counts the notifications posted and not cancelled.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size();
    }

    @Test
    public void controlTabOpensTheCameraScreen() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ControlDeviceActivity screen = open(ControlDeviceActivity.class, saveDevice("Home", "123456", "5551234"));
        click(screen, R.id.control_camera);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The camera button starts the camera screen; that same intent is then used to open it.
        assertEquals(YooseeMainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<YooseeMainActivity> camera = camera(next);
        // The open screen is the list's only entry, and destroying it removes it.
        assertEquals(List.of(camera.get()), Constants.mActivityList);
        camera.pause().stop().destroy();
        assertTrue(Constants.mActivityList.isEmpty());
    }

    @Test
    public void localeFromTheIntentAndSwitchedOnAResult() {
        Intent intent = new Intent(app, YooseeMainActivity.class).putExtra("language", "fr").putExtra("country", "FR");
        YooseeMainActivity camera = camera(intent).get();
        // The extras "fr" and "FR" give Locale.FRANCE in the screen's resources.
        assertEquals(Locale.FRANCE, camera.getResources().getConfiguration().locale);

        camera.initAppLocal(new Intent().putExtra("language", "de"));
        assertEquals(new Locale("de"), camera.getAppLocal());
        Intent request = new Intent(app, ControlDeviceActivity.class);
        camera.startActivityForResult(request, 1);
        // A RESULT_OK result makes the screen recreate itself; settle lets that finish.
        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, null);
        settle();
        // The recreated screen is the newest entry of the list.
        Activity recreated = Constants.mActivityList.get(Constants.mActivityList.size() - 1);
        assertNotSame(camera, recreated);
        // It keeps the switched "de" rather than the intent's "fr": a screen restored from saved
        // state skips initAppLocal, so the module's current locale stands.
        assertEquals("de", recreated.getResources().getConfiguration().locale.getLanguage());
        assertEquals(new Locale("de"), ((BaseActivity) recreated).getActivityLocal());
    }

    @Test
    public void notificationWhileInTheBackground() {
        ActivityController<YooseeMainActivity> camera = camera(new Intent(app, YooseeMainActivity.class));
        assertEquals(0, notifications());
        // Stopping shows the notification; restarting and resuming removes it.
        camera.pause().stop();
        assertEquals(1, notifications());
        camera.restart().resume();
        assertEquals(0, notifications());

        camera.pause().stop();
        assertEquals(1, notifications());
        // Finishing while stopped, then destroying, also removes it.
        camera.get().finish();
        camera.destroy();
        assertEquals(0, notifications());
    }

    @Test
    public void cancellingTheLoadingDialogReachesTheListener() {
        YooseeMainActivity camera = camera(new Intent(app, YooseeMainActivity.class)).get();
        List<Integer> cancelled = new ArrayList<>();
        // 7 is the loading mark; cancelling must hand that same number to the listener.
        camera.showLoadingDialog(cancelled::add, 7);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // cancel() stands for the user backing out of the dialog.
        loading.cancel();
        settle();
        assertEquals(List.of(7), cancelled);
    }

    @Test
    public void anUncaughtExceptionIsLoggedThenHandedOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        // Installed before the screen opens, so CrashHandler captures this lambda as the handler
        // it hands on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        camera(new Intent(app, YooseeMainActivity.class));

        RuntimeException crash = new IllegalStateException("camera lost");
        // Calls the current default handler directly, as a crashing thread would, without ending
        // the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        File[] logs = new File(app.getFilesDir(), "crash").listFiles();
        // One crash gives exactly one log file.
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(log, log.contains("java.lang.IllegalStateException: camera lost"));
        // The trace lines name this test class, so the stack was written and not just the message.
        assertTrue(log, log.contains("at com.peldato.iget.CameraTest"));
        // The very same exception object reaches the earlier handler after logging.
        assertSame(crash, handedOn.get(0));
    }
}
