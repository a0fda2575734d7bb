/*
 * Lets the user enter a name, a six-character password and a phone number for a device. It either
 * creates a new record or edits the device held in mDeviceInfo, and whether that field is set
 * decides both the mode and the title. The keyboard action on each field checks that field and
 * moves focus to the next one, and the last field or the save button calls saveDeviceInfo. That
 * method validates the input again, checks and writes the database on a new thread, and reports
 * back on the main thread, where completion closes the screen.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.db.DaoFactory;
import com.peldato.iget.db.Devices;
import com.peldato.iget.db.DevicesDao;
import com.peldato.iget.rxjava.CTDObserver;
import com.peldato.iget.utils.CTDUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddOrEditDeviceActivity extends BaseTilteActivity {

    private Button mSaveBtnView;
    private EditText mNameEditView;
    private EditText mPwEditView;
    private EditText mNumberEditView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_device);

        initView();
    }

    private void initView(){
        mSaveBtnView = findViewById(R.id.btn_device_save);

        mNameEditView = findViewById(R.id.ed_device_name);
        mPwEditView = findViewById(R.id.ed_device_pw);
        mNumberEditView = findViewById(R.id.ed_device_number);

        // In edit mode the fields start with the stored values; in add mode they stay empty.
        if(mDeviceInfo != null){
            mNameEditView.setText(mDeviceInfo.getDvName());
            mPwEditView.setText(mDeviceInfo.getDvPw());
            mNumberEditView.setText(mDeviceInfo.getDvPhone());
        }

        // Focus steps name, password, number: each listener below makes its own field unfocusable
        // once it is accepted and makes the next field focusable.
        mNameEditView.setFocusable(true);
        mNameEditView.setFocusableInTouchMode(true);
        mNameEditView.requestFocus();
        // Places the cursor after any prefilled text.
        mNameEditView.setSelection(mNameEditView.getText().length());
        mNameEditView.setOnEditorActionListener((v, actionId, event) -> {
            // Both Done and Next are handled, so the chain works whichever action the keyboard
            // shows.
            if (actionId == EditorInfo.IME_ACTION_DONE||actionId==EditorInfo.IME_ACTION_NEXT) {
                if(v.getText().length() == 0){
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    // Returning true consumes the action, so focus stays on the empty field
                    // instead of moving on.
                    return true;
                }

                v.setFocusable(false);
                v.setFocusableInTouchMode(false);

                mPwEditView.setFocusable(true);
                mPwEditView.setFocusableInTouchMode(true);
                mPwEditView.requestFocus();
                mPwEditView.setSelection(mPwEditView.getText().length());
            }
            return true;
        });

        mPwEditView .setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE||actionId==EditorInfo.IME_ACTION_NEXT) {
                // The password must be exactly six characters; five or seven characters show the
                // six-digit toast and keep focus here.
                if(v.getText().length() != 6){
                    CTDUtils.showToast(this, getResources().getString(R.string.toast_input_digit_6));
                    return true;
                }

                v.setFocusable(false);
                v.setFocusableInTouchMode(false);

                mNumberEditView.setFocusable(true);
                mNumberEditView.setFocusableInTouchMode(true);
                mNumberEditView.requestFocus();
                mNumberEditView.setSelection(mNumberEditView.getText().length());
            }
            return true;
        });

        mNumberEditView .setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE||actionId==EditorInfo.IME_ACTION_NEXT) {
                if(v.getText().length() == 0){
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return true;
                }
                // The last field saves directly, and saveDeviceInfo runs the same checks as the
                // save button.
                saveDeviceInfo();
            }
            // Unlike the other two listeners this one returns false, so the keyboard's default
            // handling of the action still runs after saving.
            return false;
        });

        mSaveBtnView.setOnClickListener(v -> {
            saveDeviceInfo();
        });

        if(mDeviceInfo == null)
            setTitleTextResId(R.string.title_device_add);
        else
            setTitleTextResId(R.string.title_device_edit);
    }

    private void saveDeviceInfo(){
        final String name = mNameEditView.getText().toString();
        final String pw = mPwEditView.getText().toString();
        final String number = mNumberEditView.getText().toString();

        // Repeats the per-field checks because the save button can be pressed without going
        // through the keyboard actions.
        if(CTDUtils.isNull(name) || CTDUtils.isNull(pw) || CTDUtils.isNull(number)){
            CTDUtils.showToast(AddOrEditDeviceActivity.this, R.string.toast_input_null);
            return;
        }

        if(pw.length() != 6){
            CTDUtils.showToast(AddOrEditDeviceActivity.this, getResources().getString(R.string.toast_input_digit_6));
            return;
        }

        // The query and the write run on a new thread while the observer runs on the main thread,
        // so toasts and finish happen on the UI thread; each onNext carries the message to show.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            List<Devices> devices = DaoFactory.getSession(AddOrEditDeviceActivity.this)
                    .queryBuilder(Devices.class).where(DevicesDao.Properties.DvPhone.eq(number)).list();

            // A number stored under another device is refused; the edited device may keep its own.
            if (devices.size() == 1
                    && (mDeviceInfo == null || !devices.get(0).getId().equals(mDeviceInfo.getId()))) {
                // Builds the owning device's name followed by a dot, and the substring then drops
                // the last dot, so a device named Home yields the already-bound text followed by
                // Home.
                StringBuilder sb = new StringBuilder();
                for (Devices devices_in : devices) {
                    sb.append(devices_in.getDvName());
                    sb.append(".");
                }
                String names = sb.toString();
                e.onNext(getResources().getString(R.string.toast_already_bind) + names.substring(0,names.length()-1));
                // Returns without onComplete, so the screen stays open and the user can change the
                // number.
                return;
            }

            // Without mDeviceInfo a new row is inserted; otherwise the edited object itself is
            // updated and written with insertOrReplace.
            if (mDeviceInfo == null) {
                Devices dv = new Devices();
                dv.setDvName(name);
                dv.setDvPw(pw);
                dv.setDvPhone(number);
                DaoFactory.getSession(AddOrEditDeviceActivity.this).insert(dv);
                e.onNext(getResources().getString(R.string.toast_add_device));
            } else {
                // Skips the write when all three values are unchanged, but still shows the edit
                // message and closes the screen.
                if(!(mDeviceInfo.getDvName().equals(name) && mDeviceInfo.getDvPw().equals(pw) && mDeviceInfo.getDvPhone().equals(number))){
                    mDeviceInfo.setDvName(name);
                    mDeviceInfo.setDvPw(pw);
                    mDeviceInfo.setDvPhone(number);
                    DaoFactory.getSession(AddOrEditDeviceActivity.this).insertOrReplace(mDeviceInfo);
                }
                e.onNext(getResources().getString(R.string.toast_edit_device));
            }
            // Completion is what closes the activity, through onComplete below.
            e.onComplete();
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CTDObserver<String>(){

                    @Override
                    public void onNext(String tag) {
                        CTDUtils.showToast(AddOrEditDeviceActivity.this, tag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error thrown by the database work shows its message and leaves the
                        // screen open, because onComplete is not reached.
                        CTDUtils.showToast(AddOrEditDeviceActivity.this, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        finish();
                    }

                });
    }
}
