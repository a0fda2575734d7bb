/*
 * Checks the permission gate in front of host actions. A click that needs permissions runs at once
 * when they are granted; otherwise PermissionActivity opens and requests only the missing ones.
 * asked() verifies that screen and the exact list it requested. answer() then feeds one result per
 * permission and lets the main looper run. The action runs only after a grant; an empty or denied
 * result closes the flow without running it.
 */
package com.peldato.iget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.landalia.activity.YooseeMainActivity;
import com.peldato.iget.db.Devices;
import com.peldato.iget.ui.activity.ControlDeviceActivity;
import com.peldato.iget.ui.activity.PermissionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PermissionTest extends AppTest {

    /**
     * The permissions the camera button asks for, in the order they are requested.
     */
    private static final String[] CAMERA = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Devices host() {
        return saveDevice("Home", "123456", "5551234");
    }

    /** The permission screen that a marked method opened, after it asked for the permissions. */
    private PermissionActivity asked(android.app.Activity from, String... permissions) {
        PermissionActivity screen = openNext(from, PermissionActivity.class);
        // The array must match in content and order, so an already granted permission left in the
        // request fails here.
        assertArrayEquals(permissions, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        return screen;
    }

    private static void answer(PermissionActivity screen, String[] permissions, int result) {
        int[] results = new int[permissions.length];
        // Every permission gets the same result; for example, CAMERA gets three DENIED entries.
        java.util.Arrays.fill(results, result);
        screen.onRequestPermissionsResult(PermissionActivity.RC_REQUEST_PERMISSION, permissions, results);
        settle();
    }

    @Test
    public void grantedRunsAtOnceAndOnlyMissingOnesAreAsked() {
        grant(Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
        ControlDeviceActivity screen = open(ControlDeviceActivity.class, host());
        click(screen, R.id.control_arm);
        // With SEND_SMS granted, no permission screen starts and the confirm dialog shows
        // directly.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(screen, R.id.control_camera);
        // ACCESS_FINE_LOCATION is already granted, so only the two storage permissions are
        // requested.
        asked(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void askedThenGrantedRuns() {
        ControlDeviceActivity screen = open(ControlDeviceActivity.class, host());
        click(screen, R.id.control_arm);
        // An interrupted request comes back with no results: the screen closes and nothing runs.
        PermissionActivity interrupted = asked(screen, Manifest.permission.SEND_SMS);
        // Android delivers empty arrays when a request is interrupted; the screen must then close
        // without running the action.
        answer(interrupted, new String[0], PackageManager.PERMISSION_GRANTED);
        assertTrue(interrupted.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        click(screen, R.id.control_arm);
        PermissionActivity ask = asked(screen, Manifest.permission.SEND_SMS);

        // The permission is also granted in the shadow, so any check the app makes afterwards
        // agrees with the reported result.
        grant(Manifest.permission.SEND_SMS);
        answer(ask, new String[]{Manifest.permission.SEND_SMS}, PackageManager.PERMISSION_GRANTED);
        assertTrue(ask.isFinishing());
        answerDialog(true);
        assertEquals("5551234:123456#1#", lastSms());
    }

    @Test
    public void refusedShowsTheDialogAndRunsNothing() {
        ControlDeviceActivity screen = open(ControlDeviceActivity.class, host());
        click(screen, R.id.control_camera);
        PermissionActivity ask = asked(screen, CAMERA);
        answer(ask, CAMERA, PackageManager.PERMISSION_DENIED);

        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refusal.isShowing());
        assertEquals("Permission needed", shadowOf(refusal).getTitle().toString());
        // Drains every started intent; none may target YooseeMainActivity, and an intent without a
        // component is compared as null.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNotEquals(YooseeMainActivity.class.getName(),
                    started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        // The dialog's positive button closes the permission screen.
        click(refusal.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(ask.isFinishing());
    }
}
