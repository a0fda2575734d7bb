/*
 * Each test starts on a new database: it closes and drops the session DaoFactory caches, then
 * clears the last recorded SMS. Helpers open screens the way an intent would, click views and
 * dialog buttons, and read stored rows back from the database. They also pump the main looper,
 * since work on Rx threads posts its results there.
 */
package com.peldato.iget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldato.iget.db.DaoFactory;
import com.peldato.iget.db.DaoSession;
import com.peldato.iget.db.Devices;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Base of the tests: a fresh database per test, and helpers that act as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void freshDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // DaoFactory keeps its session in a private static field, reached here by reflection.
        Field session = DaoFactory.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        // The session of the previous test holds the previous test's database.
        DaoSession previous = (DaoSession) session.get(null);
        if (previous != null) {
            previous.getDatabase().close();
        }
        // With the field null, the next db() call makes DaoFactory open a new session.
        session.set(null, null);
        // So lastSms sees only messages this test sent.
        shadowOf(android.telephony.SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    protected DaoSession db() {
        return DaoFactory.getSession(app);
    }

    protected Devices saveDevice(String name, String pw, String phone) {
        Devices device = new Devices();
        device.setDvName(name);
        device.setDvPw(pw);
        device.setDvPhone(phone);
        // The insert fills in the device's ID, which stored later loads by.
        db().insert(device);
        return device;
    }

    protected Devices stored(Devices device) {
        // Clearing the session's identity scope makes load read the row from the database instead
        // of handing back the same cached object.
        db().clear();
        return db().load(Devices.class, device.getId());
    }

    /** Runs the main looper until the condition holds (work on Rx threads ends on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        do {
            // Idling runs every task posted to the main looper so far, including results handed
            // over by Rx threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        } while (System.currentTimeMillis() < end);
        // Checks once more after the deadline, so a late success still passes and a failure reads
        // "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets Rx worker threads finish, then runs what they posted. */
    protected static void settle() {
        // Five rounds of 20 ms, about 100 ms in all, each followed by running what was posted.
        for (int i = 0; i < 5; i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Devices device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (device != null) {
            intent.putExtra("devices", device);
        }
        // setup drives the screen through create, start and resume, so it is ready for clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T openNext(Activity from, Class<T> type) {
        // Takes the next intent the screen started; the assertion checks that it targets the
        // expected class.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", next != null
                && next.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the confirm (true) or cancel button of the dialog on screen. */
    protected static void answerDialog(boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        click(dialog.findViewById(confirm ? android.R.id.button1 : android.R.id.button2));
        settle();
    }

    /** The text of the confirmation dialog on screen. */
    protected static String dialogText() {
        View confirm = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        // Walks from the confirm button to its row, then to the root, whose first child is the
        // message text.
        return ((TextView) ((ViewGroup) confirm.getParent().getParent()).getChildAt(0)).getText().toString();
    }

    protected String lastSms() {
        ShadowSmsManager.TextSmsParams sms = shadowOf(android.telephony.SmsManager.getDefault())
                .getLastSentTextMessageParams();
        // Gives "number:text", e.g. "5551234:hello", or null when nothing was sent.
        return sms == null ? null : sms.getDestinationAddress() + ":" + sms.getText();
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }
}
