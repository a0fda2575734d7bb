/*
 * Opens ControlDeviceActivity the way a user does, by tapping the only row of the device list. The
 * tests check the SMS text that confirmed commands produce, the state those commands store and the
 * switching between the control and settings tabs. Every message seen here has the form
 * number:password#command#, built from the saved host's 5551234 and 123456. A command goes out
 * only after answerDialog(true); answering false must send nothing and, for switches, undo the
 * visual change. The last test holds back the host reload by replacing the RxJava new-thread
 * scheduler, and checks that clicks do nothing meanwhile.
 */
package com.peldato.iget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.peldato.iget.db.Devices;
import com.peldato.iget.ui.activity.ControlDeviceActivity;
import com.peldato.iget.ui.activity.MainActivity;
import com.peldato.iget.ui.fragment.SettingFragment;
import com.peldato.iget.ui.fragment.SettingOtherFragment;
import com.peldato.iget.ui.view.CTDSwitch;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DeviceScreenTest extends AppTest {

    private Devices home;
    private ControlDeviceActivity screen;

    /**
     * SEND_SMS is granted first, so a confirmed command sends directly without opening the
     * permission screen.
     */
    @Before
    public void openHostFromTheList() {
        grant(Manifest.permission.SEND_SMS);
        home = saveDevice("Home", "123456", "5551234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.devices_recycler);
        // The list fills after setup, so the single row is awaited before it is clicked.
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        screen = openNext(main, ControlDeviceActivity.class);
    }

    private String title() {
        return ((TextView) screen.findViewById(R.id.title_textview)).getText().toString();
    }

    private void selectTab(int index) {
        ((TabLayout) screen.findViewById(R.id.device_bottom_table)).getTabAt(index).select();
        settle();
    }

    /**
     * Returns the first fragment the manager reports as visible, or null when none is; the tab and
     * settings checks rely on only one being visible at a time.
     */
    private Fragment visibleFragment() {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void controlCommandsGoOutAndKeepTheState() {
        assertEquals("Home", title());
        TextView controlTab = ((TabLayout) screen.findViewById(R.id.device_bottom_table)).getTabAt(0)
                .getCustomView().findViewById(R.id.table_text);
        // On opening, the control tab at index 0 is drawn in the primary colour.
        assertEquals(ContextCompat.getColor(app, R.color.app_primary), controlTab.getCurrentTextColor());

        click(screen, R.id.control_disarm);
        answerDialog(false);
        // The disarm prompt was cancelled, so no message went out at all.
        assertNull(lastSms());

        click(screen, R.id.control_home_arm);
        answerDialog(true);
        assertEquals("5551234:123456#3#", lastSms());
        assertTrue(screen.findViewById(R.id.control_home_arm).isSelected());
        assertFalse(screen.findViewById(R.id.control_arm).isSelected());
        // A confirmed home arm sends command 3, marks only its own button as selected and stores
        // state 3 once the save finishes.
        waitFor(() -> stored(home).getDvState() == 3);

        click(screen, R.id.control_sos);
        answerDialog(true);
        assertEquals("5551234:123456#9#", lastSms());
        // The SOS command 9 is sent but does not replace the stored state, which stays 3.
        assertEquals(3, stored(home).getDvState());

        // Opened anew, the host shows its stored state.
        ControlDeviceActivity again = open(ControlDeviceActivity.class, stored(home));
        assertTrue(again.findViewById(R.id.control_home_arm).isSelected());
    }

    @Test
    public void queriesGoOutFromTheSettingsTab() {
        selectTab(1);
        assertEquals("System setting", title());
        assertTrue(visibleFragment() instanceof SettingFragment);

        click(screen, R.id.setting_item_gsm);
        answerDialog(true);
        assertEquals("5551234:123456#67#", lastSms());
    }

    @Test
    public void otherSettingsOpenAndGoBack() {
        selectTab(1);
        click(screen, R.id.setting_item_other);
        settle();
        assertEquals("Other settings", title());
        assertTrue(visibleFragment() instanceof SettingOtherFragment);

        // Both the back key and the title's back button return from other settings to the settings
        // list without closing the activity.
        screen.onBackPressed();
        settle();
        assertEquals("System setting", title());
        assertTrue(visibleFragment() instanceof SettingFragment);
        assertFalse(screen.isFinishing());

        click(screen, R.id.setting_item_other);
        settle();
        click(screen, R.id.title_back);
        settle();
        assertTrue(visibleFragment() instanceof SettingFragment);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aToggleIsSentOnConfirmAndFlippedBackOnCancel() {
        selectTab(1);
        click(screen, R.id.setting_item_other);
        settle();
        CTDSwitch voice = screen.findViewById(R.id.voice_switch);
        assertFalse(voice.isChecked());

        // A click flips the switch at once and then asks; confirming sends 79*1 and stores the
        // voice flag.
        click(screen, R.id.voice);
        assertTrue(voice.isChecked());
        answerDialog(true);
        assertEquals("5551234:123456#79*1#", lastSms());
        waitFor(() -> stored(home).getDv_All_VOICE_IS_CHECKED());

        CTDSwitch rf = screen.findViewById(R.id.wireless_rf_switch);
        assertTrue(rf.isChecked());
        click(screen, R.id.wireless_rf);
        assertFalse(rf.isChecked());
        // The RF switch starts checked, and cancelling flips it back; the count of two shown
        // dialogs proves the flip back opened no second prompt, and the last message is still the
        // voice one.
        answerDialog(false);
        assertTrue(rf.isChecked());
        // The cancel did not prompt again.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("5551234:123456#79*1#", lastSms());
        assertTrue(stored(home).getDv_WIRELESS_RF_SWITCH_IS_CHECKED());
    }

    @Test
    public void nothingIsSentBeforeTheHostIsReloaded() {
        // Built directly from an intent carrying the host, so this test skips the list.
        ActivityController<ControlDeviceActivity> device = Robolectric.buildActivity(ControlDeviceActivity.class,
                new Intent(app, ControlDeviceActivity.class).putExtra("devices", home)).setup();
        screen = device.get();
        selectTab(1);
        // Back on the screen, the host is reloaded on a worker that has not run yet.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> new TestScheduler());
        try {
            // The restart starts the reload; the IMEI query and the voice switch are then clicked
            // while the host has not been loaded.
            device.pause().stop().restart().start().resume();
            click(screen, R.id.setting_item_imei);
            click(screen, R.id.setting_item_other);
            settle();
            device.pause().stop().restart().start().resume();
            click(screen, R.id.voice);
            // The switch did not change and no dialog appeared, so nothing could be sent.
            assertFalse(((CTDSwitch) screen.findViewById(R.id.voice_switch)).isChecked());
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // Restoring the default schedulers in finally keeps the held-back scheduler out of
            // later tests, even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
