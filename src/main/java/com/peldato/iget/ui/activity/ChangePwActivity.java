/*
 * Sends SMS commands through the inherited showDialog to change either the device's setting
 * password or its control password, each of which must be six characters. Each field's keyboard
 * Done or Next action and its button lead to the same change method. That method builds the
 * command from the device's current password and the new one.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.utils.CTDUtils;
import com.peldato.iget.utils.SendSmsListener;

public class ChangePwActivity extends BaseTilteActivity {

    private EditText mSettingPwView;
    private EditText mControlPwView;
    private Button mSettingBtnVew;
    private Button mControlBtnView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);

        initView();
    }

    private void initView(){
        mSettingPwView = findViewById(R.id.setting_pw_edit);
        mControlPwView = findViewById(R.id.control_pw_edit);
        mSettingBtnVew = findViewById(R.id.setting_pw_btn);
        mControlBtnView = findViewById(R.id.control_pw_btn);

        mSettingBtnVew.setOnClickListener(ev ->{ changeSettingPw(); });

        mControlBtnView.setOnClickListener(ev -> { changeControlPw(); });

        mSettingPwView.setFocusable(true);
        mSettingPwView.setFocusableInTouchMode(true);
        // Focus starts on the setting password field.
        mSettingPwView.requestFocus();

        mSettingPwView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                // Checked here so that a wrong length shows the toast and keeps the keyboard open;
                // the change method repeats the check for the button path.
                if (v.getText().length() != 6) {
                    CTDUtils.showToast(this, getResources().getString(R.string.toast_input_digit_6));
                    return true;
                }
                changeSettingPw();
                return true;
            }
            return false;
        });

        mControlPwView .setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE||actionId==EditorInfo.IME_ACTION_NEXT) {
                if(v.getText().length() != 6){
                    CTDUtils.showToast(this, getResources().getString(R.string.toast_input_digit_6));
                    return true;
                }
                changeControlPw();
                return true;
            }
            return false;
        });

        setTitleTextResId(R.string.title_device_change_pw);
    }

    private void changeSettingPw(){
        // Without a device there is no phone number or current password to build the command from,
        // so nothing is sent.
        if(mDeviceInfo == null)
            return;

        final String pw = mSettingPwView.getText().toString();

        if( pw!=null && pw.length() != 6){
            CTDUtils.showToast(this, getResources().getString(R.string.toast_input_digit_6));
            return;
        }

        // The command is the current password, #10*, the new password and #; current 123456 and
        // new 654321 give 123456#10*654321#. No listener is passed, so the device object is not
        // changed.
        showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#10*" + pw + "#", null);
    }

    private void changeControlPw(){
        if(mDeviceInfo == null)
            return;

        final String pw = mControlPwView.getText().toString();

        if( pw!=null && pw.length() != 6){
            CTDUtils.showToast(this, getResources().getString(R.string.toast_input_digit_6));
            return;
        }

        // Same form with code 11, e.g. 123456#11*654321#. Once sending is confirmed, the new
        // password becomes the device's password, so later commands built here are prefixed with
        // it.
        showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#11*" + pw + "#", new SendSmsListener(){
            @Override
            public void sentConfirmMessage() {
                mDeviceInfo.setDvPw(pw);
            }
        });
    }
}
