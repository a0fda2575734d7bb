/*
 * Checks each settings screen reached from the host's settings tab by the SMS command it builds
 * from its fields or wheels. It also checks what each screen stores and shows when reopened on the
 * stored host. openFromSettings walks the path a user takes, while open() builds a screen straight
 * from a host for the input and reopen checks. drag() moves a wheel by whole rows through touch
 * events and idles the main looper, so selected() reads the index the wheel settled on. Each
 * message starts with 5551234:123456#, the saved number and password.
 */
package com.peldato.iget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.peldato.iget.db.Devices;
import com.peldato.iget.ui.activity.ChangePwActivity;
import com.peldato.iget.ui.activity.ControlDeviceActivity;
import com.peldato.iget.ui.activity.DelayTimeSettingActivity;
import com.peldato.iget.ui.activity.HostLangSettingActivity;
import com.peldato.iget.ui.activity.PhoneSMSActivity;
import com.peldato.iget.ui.activity.TimePropertyActivity;
import com.peldato.iget.ui.activity.WirelessRFActivity;
import com.peldato.iget.ui.activity.ZonePropertyActivity;
import com.peldato.iget.ui.view.CTDSwitch;
import com.peldato.iget.ui.view.CTDWheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class SettingsScreensTest extends AppTest {

    private Devices home;

    @Before
    public void host() {
        // SEND_SMS is granted so confirmed commands send without the permission screen.
        grant(Manifest.permission.SEND_SMS);
        home = saveDevice("Home", "123456", "5551234");
    }

    /** Opens a settings screen from the host's settings tab, as a user does. */
    private <T extends Activity> T openFromSettings(Class<T> type, int item) {
        // The host is reloaded from the database, so the screen starts from the stored values and
        // not from the object saved in setup.
        ControlDeviceActivity screen = open(ControlDeviceActivity.class, stored(home));
        ((TabLayout) screen.findViewById(R.id.device_bottom_table)).getTabAt(1).select();
        settle();
        click(screen, item);
        return openNext(screen, type);
    }

    /** Drags the wheel by whole rows (positive: to later items) and lets it settle. */
    private static void drag(Activity screen, int wheelId, int rows) {
        CTDWheelView wheel = screen.findViewById(wheelId);
        // Assumes three rows fill the wheel's height; for example, a 300-pixel wheel gives
        // 100-pixel rows, and the press starts at y 200, on the third row.
        int row = wheel.getHeight() / 3;
        float x = wheel.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        float y = row * 2;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves over one second slide the finger up by rows times row height, so rows 2
            // ends at y 0; a negative count slides down to earlier items.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - rows * row * i / 10f, 0));
        }
        // The release repeats the last position a second after the last move, so the finger ends
        // at rest; the looper then gets one second for the wheel to settle.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - rows * row, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static int selected(Activity screen, int wheelId) {
        return ((CTDWheelView) screen.findViewById(wheelId)).getSeletedIndex();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void changePasswords() {
        ChangePwActivity screen = openFromSettings(ChangePwActivity.class, R.id.setting_item_change_pw);
        type(screen, R.id.setting_pw_edit, "654321");
        click(screen, R.id.setting_pw_btn);
        answerDialog(true);
        assertEquals("5551234:123456#10*654321#", lastSms());
        // The system password command 10 leaves the stored password as it was, and the next
        // messages still use 123456.
        assertEquals("123456", stored(home).getDvPw());

        type(screen, R.id.control_pw_edit, "654321");
        click(screen, R.id.control_pw_btn);
        answerDialog(true);
        // The control password command 11 is sent with the old password, and only then is the new
        // one stored.
        assertEquals("5551234:123456#11*654321#", lastSms());
        waitFor(() -> "654321".equals(stored(home).getDvPw()));
    }

    @Test
    public void phoneBookSavesAndDeletesSlots() {
        PhoneSMSActivity screen = openFromSettings(PhoneSMSActivity.class, R.id.setting_item_phone);
        ImageView button = screen.findViewById(R.id.phone_iv1);
        // The tag records whether the slot is filled: false makes the button save, and true makes
        // it delete.
        assertEquals(false, button.getTag());
        type(screen, R.id.phone_ed1, "5551234");
        click(button);
        answerDialog(true);
        // Slot 1 of the phone list goes out as 21*01 with the number, while SMS slots use 22, so
        // slot 3 goes out as 22*03.
        assertEquals("5551234:123456#21*01*5551234#", lastSms());
        assertEquals(true, button.getTag());
        waitFor(() -> "5551234".equals(stored(home).getPhoneNum1()));

        type(screen, R.id.sms_ed3, "5550000");
        click(screen, R.id.sms_iv3);
        answerDialog(true);
        assertEquals("5551234:123456#22*03*5550000#", lastSms());

        PhoneSMSActivity again = open(PhoneSMSActivity.class, stored(home));
        assertEquals("5551234", text(again, R.id.phone_ed1));
        assertEquals("5550000", text(again, R.id.sms_ed3));
        // On the reopened screen the filled slot's button deletes: it sends an empty number,
        // clears the field and sets the stored number to null.
        click(again, R.id.phone_iv1);
        answerDialog(true);
        assertEquals("5551234:123456#21*01*#", lastSms());
        assertEquals("", text(again, R.id.phone_ed1));
        waitFor(() -> stored(home).getPhoneNum1() == null);
    }

    @Test
    public void zoneAbilityAndProperty() {
        ZonePropertyActivity screen = openFromSettings(ZonePropertyActivity.class, R.id.setting_item_zone);
        click(screen, R.id.zone_ability_btn);
        answerDialog(true);
        // With the wheels untouched, the ability command sends the screen's starting values.
        assertEquals("5551234:123456#61*00*1*0*0#", lastSms());

        drag(screen, R.id.zone_property_1, 2);
        drag(screen, R.id.zone_property_2, 4);
        drag(screen, R.id.zone_property_3, 2);
        screen.findViewById(R.id.delay_alarm_switch).performClick();
        click(screen, R.id.zone_property_btn);
        answerDialog(true);
        assertEquals("5551234:123456#60*03*05*3*1#", lastSms());
        waitFor(() -> stored(home).getIsSilents() == 4);

        // Picking a zone shows that zone's stored values.
        ZonePropertyActivity again = open(ZonePropertyActivity.class, stored(home));
        CTDSwitch silent = again.findViewById(R.id.delay_alarm_switch);
        // Reopened, the second wheel starts at 0 and the switch is off; dragging the zone wheel by
        // the same 2 rows back to the saved zone shows its stored 4, 3 and silent values.
        assertEquals(0, selected(again, R.id.zone_property_2));
        assertFalse(silent.isChecked());
        drag(again, R.id.zone_property_1, 2);
        assertEquals(4, selected(again, R.id.zone_property_2));
        assertEquals(3, selected(again, R.id.zone_property_3));
        assertTrue(silent.isChecked());
    }

    @Test
    public void timeFromTheWheels() {
        TimePropertyActivity screen = openFromSettings(TimePropertyActivity.class, R.id.setting_item_time);
        // The year wheel starts at index 18, and six rows on, index 24 is sent as the two-digit
        // year 24.
        assertEquals(18, selected(screen, R.id.year_wheel));
        drag(screen, R.id.year_wheel, 6);
        drag(screen, R.id.month_wheel, 2);
        drag(screen, R.id.day_wheel, 14);
        drag(screen, R.id.hour_wheel, 8);
        drag(screen, R.id.min_wheel, 30);
        click(screen, R.id.system_time_bth);
        answerDialog(true);
        // Year 24, month 03, day 15, hour 08 and minute 30 are joined without separators; the day
        // wheel at index 14 is sent as day 15.
        assertEquals("5551234:123456#55*2403150830#", lastSms());

        drag(screen, R.id.time_arm_hour_wheel, 8);
        drag(screen, R.id.time_arm_min_wheel, 30);
        click(screen, R.id.time_arm_btn);
        answerDialog(true);
        assertEquals("5551234:123456#56*08*30#", lastSms());
        // The arm time is sent as 56*08*30 and stored as "08#30".
        waitFor(() -> "08#30".equals(stored(home).getDvArmTime()));

        TimePropertyActivity again = open(TimePropertyActivity.class, stored(home));
        // Reopened, the date and arm-time wheels are set from the stored values.
        assertEquals(24, selected(again, R.id.year_wheel));
        assertEquals(14, selected(again, R.id.day_wheel));
        assertEquals(30, selected(again, R.id.time_arm_min_wheel));
        // The disarm wheels were never moved, so 00*00 goes out.
        click(again, R.id.time_disarm_btn);
        answerDialog(true);
        assertEquals("5551234:123456#57*00*00#", lastSms());
    }

    @Test
    public void wirelessRfCodeClosesOnConfirm() {
        WirelessRFActivity screen = openFromSettings(WirelessRFActivity.class, R.id.setting_item_rf);
        // The RF code field starts with 1234, and a confirmed send closes the screen.
        assertEquals("1234", text(screen, R.id.wireless_rf_edit));
        click(screen, R.id.wireless_rf_btn);
        answerDialog(true);
        assertEquals("5551234:123456#71*1234#", lastSms());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void delaysFromTheStoredDefaultsAndTheWheels() {
        DelayTimeSettingActivity screen = openFromSettings(DelayTimeSettingActivity.class, R.id.setting_item_delay);
        click(screen, R.id.delay_btn);
        answerDialog(true);
        // Unchanged, the delays go out as 40, 60 and 3.
        assertEquals("5551234:123456#54*40*60*3#", lastSms());

        // Ten rows back take the arm delay from 40 to 30, and two rows on take the siren time from
        // 3 to 5, one unit per row; the 60 in between is untouched.
        drag(screen, R.id.arm_time_wheel, -10);
        drag(screen, R.id.siren_time_wheel, 2);
        click(screen, R.id.delay_btn);
        answerDialog(true);
        assertEquals("5551234:123456#54*30*60*5#", lastSms());
        waitFor(() -> stored(home).getDvArmDelay() == 30 && stored(home).getDvSirenTime() == 5);
        assertEquals(30, selected(open(DelayTimeSettingActivity.class, stored(home)), R.id.arm_time_wheel));
    }

    @Test
    public void hostLanguage() {
        HostLangSettingActivity screen = openFromSettings(HostLangSettingActivity.class, R.id.setting_item_language);
        // The language wheel starts at index 1; one row back gives 0, which is sent as 20*00,
        // after which the screen closes and stores 0.
        assertEquals(1, selected(screen, R.id.lang_wheel));
        drag(screen, R.id.lang_wheel, -1);
        click(screen, R.id.language_btn);
        answerDialog(true);
        assertEquals("5551234:123456#20*00#", lastSms());
        assertTrue(screen.isFinishing());
        waitFor(() -> stored(home).getLanguage() == 0);
    }

    @Test
    public void inputChecks() {
        ChangePwActivity pw = open(ChangePwActivity.class, home);
        // A five-character control password is refused with a toast before any dialog.
        type(pw, R.id.control_pw_edit, "12345");
        click(pw, R.id.control_pw_btn);
        assertEquals("Please enter exactly 6 characters", ShadowToast.getTextOfLatestToast());

        WirelessRFActivity rf = open(WirelessRFActivity.class, home);
        type(rf, R.id.wireless_rf_edit, "123");
        click(rf, R.id.wireless_rf_btn);
        assertEquals("Please enter exactly 4 characters", ShadowToast.getTextOfLatestToast());

        PhoneSMSActivity phone = open(PhoneSMSActivity.class, home);
        // An empty slot button asks for a number instead of sending.
        click(phone, R.id.phone_iv2);
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared, so the next assertion can only match a toast shown after
        // this point.
        ShadowToast.reset();
        // Opened without a host, a slot button is a save button.
        click(open(PhoneSMSActivity.class, null), R.id.sms_iv1);
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        assertNull(lastSms());
    }
}
