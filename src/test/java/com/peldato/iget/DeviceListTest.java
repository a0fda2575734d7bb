/*
 * Drives the device list and the add/edit screen under Robolectric and checks the rows and toasts
 * the user sees against what the database holds. openList and backToList build or bring back
 * MainActivity and wait for an expected row count. openAdd and the row's edit icon move on to
 * AddOrEditDeviceActivity, but only after pausing and stopping the list, as Android does when
 * another screen covers it. Every name check goes through rows(), so a test first reaches a stable
 * row count and only then compares names.
 */
package com.peldato.iget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldato.iget.db.DaoFactory;
import com.peldato.iget.db.DaoMaster;
import com.peldato.iget.db.Devices;
import com.peldato.iget.ui.activity.AddOrEditDeviceActivity;
import com.peldato.iget.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DeviceListTest extends AppTest {

    /**
     * The list screen's controller, kept between helper calls so later steps can pause, stop,
     * restart and resume the same instance.
     */
    private ActivityController<MainActivity> main;

    /**
     * Reads the name of each child view the RecyclerView has laid out, in order, so "[Home, Shop]"
     * means Home is the first row; rows not yet bound are not counted.
     */
    private List<String> rows() {
        RecyclerView list = main.get().findViewById(R.id.devices_recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.diveces_name)).getText().toString());
        }
        return names;
    }

    private void openList(int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The adapter fills in after setup returns, so the row count is awaited rather than read
        // at once.
        waitFor(() -> rows().size() == rows);
    }

    /** Goes back to the list from a screen that closed, as Android does. */
    private void backToList(AddOrEditDeviceActivity screen, int rows) {
        assertTrue(screen.isFinishing());
        // The list comes back through restart and resume, and the awaited count shows it has
        // reloaded; for example, the count is 1 after one add.
        main.restart().resume();
        waitFor(() -> rows().size() == rows);
    }

    private AddOrEditDeviceActivity fill(AddOrEditDeviceActivity screen, String name, String pw, String number) {
        ((EditText) screen.findViewById(R.id.ed_device_name)).setText(name);
        ((EditText) screen.findViewById(R.id.ed_device_pw)).setText(pw);
        ((EditText) screen.findViewById(R.id.ed_device_number)).setText(number);
        return screen;
    }

    private AddOrEditDeviceActivity openAdd() {
        click(main.get(), R.id.title_add);
        // The list is paused and stopped before the next screen is taken, matching the lifecycle
        // of a covered activity, so the later restart in backToList is a legal transition.
        main.pause().stop();
        return openNext(main.get(), AddOrEditDeviceActivity.class);
    }

    @Test
    public void addWithTheKeyboard() {
        openList(0);
        AddOrEditDeviceActivity add = openAdd();
        assertEquals("Add device", ((TextView) add.findViewById(R.id.title_textview)).getText().toString());
        EditText name = add.findViewById(R.id.ed_device_name);
        EditText pw = add.findViewById(R.id.ed_device_pw);
        EditText number = add.findViewById(R.id.ed_device_number);
        name.setText("Home");
        // IME_ACTION_NEXT on each field must move focus to the next one, and IME_ACTION_DONE on
        // the number field saves without the save button.
        name.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(pw.isFocused());
        pw.setText("123456");
        pw.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(number.isFocused());
        number.setText("5551234");
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();

        assertEquals("Device added", ShadowToast.getTextOfLatestToast());
        backToList(add, 1);
        assertEquals("[Home]", rows().toString());
        // The password and number are read back from the stored row, since the list only shows
        // names.
        Devices stored = db().loadAll(Devices.class).get(0);
        assertEquals("123456", stored.getDvPw());
        assertEquals("5551234", stored.getDvPhone());
    }

    @Test
    public void editFromTheRowIcon() {
        Devices home = saveDevice("Home", "123456", "5551234");
        openList(1);
        // The edit icon inside the first row, not the row itself, opens the edit screen with the
        // stored values filled in.
        click(((RecyclerView) main.get().findViewById(R.id.devices_recycler)).getChildAt(0)
                .findViewById(R.id.devices_edit));
        main.pause().stop();
        AddOrEditDeviceActivity edit = openNext(main.get(), AddOrEditDeviceActivity.class);
        assertEquals("Home", ((EditText) edit.findViewById(R.id.ed_device_name)).getText().toString());
        assertEquals("123456", ((EditText) edit.findViewById(R.id.ed_device_pw)).getText().toString());
        assertEquals("5551234", ((EditText) edit.findViewById(R.id.ed_device_number)).getText().toString());

        ((EditText) edit.findViewById(R.id.ed_device_name)).setText("Office");
        click(edit, R.id.btn_device_save);
        settle();

        assertEquals("Device saved", ShadowToast.getTextOfLatestToast());
        backToList(edit, 1);
        // The row count stays 1 through the rename, so the count alone can match before the new
        // name shows; the text itself is awaited.
        waitFor(() -> rows().toString().equals("[Office]"));
        assertEquals(1, db().loadAll(Devices.class).size());
        assertEquals("Office", stored(home).getDvName());
    }

    @Test
    public void storedDevicesOutliveASchemaUpgrade() {
        saveDevice("Home", "123456", "5551234");
        // Runs the upgrade step directly on the open database, one version above the current
        // schema; the stored Home row must still be listed afterwards.
        new DaoMaster.DevOpenHelper(app, DaoFactory.DATABASE_NAME)
                .onUpgrade(db().getDatabase(), DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);
        openList(1);
        assertEquals("[Home]", rows().toString());
    }

    @Test
    public void deleteAfterConfirming() {
        saveDevice("Home", "123456", "5551234");
        saveDevice("Shop", "654321", "5559876");
        openList(2);
        RecyclerView list = main.get().findViewById(R.id.devices_recycler);

        // A long click on a row asks for confirmation, and cancelling must leave both rows in the
        // database and on screen.
        assertTrue(list.getChildAt(0).performLongClick());
        assertEquals("确定删除该主机吗？", dialogText());
        answerDialog(false);
        assertEquals(2, db().loadAll(Devices.class).size());
        assertEquals("[Home, Shop]", rows().toString());

        assertTrue(list.getChildAt(0).performLongClick());
        // Confirming removes the pressed first row, Home, leaving Shop both in the list and as the
        // only stored device.
        answerDialog(true);
        waitFor(() -> rows().size() == 1);
        assertEquals("[Shop]", rows().toString());
        assertEquals("Shop", db().loadAll(Devices.class).get(0).getDvName());
        assertEquals("Device deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesEmptyFieldsShortPasswordsAndBoundNumbers() {
        Devices home = saveDevice("Home", "123456", "5551234");
        openList(1);

        // Each refused save uses a fresh add screen from the list: first an empty password, then a
        // five-character one.
        click(fill(openAdd(), "Shop", "", "5559876"), R.id.btn_device_save);
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        click(fill(openAdd(), "Shop", "12345", "5559876"), R.id.btn_device_save);
        assertEquals("Please enter exactly 6 characters", ShadowToast.getTextOfLatestToast());
        // 5551234 already belongs to Home, so the save is refused with Home's name, the screen
        // stays open and the table still has one row.
        AddOrEditDeviceActivity bound = fill(openAdd(), "Shop", "654321", "5551234");
        click(bound, R.id.btn_device_save);
        settle();
        assertEquals("This number is already bound to: Home", ShadowToast.getTextOfLatestToast());
        assertFalse(bound.isFinishing());
        assertEquals(1, db().loadAll(Devices.class).size());

        // The device itself keeps its number when edited.
        AddOrEditDeviceActivity edit = fill(open(AddOrEditDeviceActivity.class, home), "Home", "111111", "5551234");
        // Opened on Home itself, saving with its own number is accepted, and the new password
        // 111111 reaching the stored row shows the edit went through, not just the toast.
        click(edit, R.id.btn_device_save);
        settle();
        assertEquals("Device saved", ShadowToast.getTextOfLatestToast());
        assertEquals("111111", stored(home).getDvPw());
    }
}
