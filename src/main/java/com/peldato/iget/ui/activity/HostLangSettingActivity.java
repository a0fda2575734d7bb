/*
 * Lets the user choose the host language on a wheel and sends it by SMS through the inherited
 * showDialog; on confirmation the device object keeps the new language and the screen closes.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.common.GlobalWheelData;
import com.peldato.iget.ui.view.CTDWheelView;
import com.peldato.iget.utils.SendSmsListener;

public class HostLangSettingActivity extends BaseTilteActivity {

    private CTDWheelView mLangWheelView;
    private Button mSaveBtnView;

    private int mIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_lang_setting);

        initView();
    }

    private void initView(){
        mSaveBtnView = findViewById(R.id.language_btn);
        mLangWheelView = findViewById(R.id.lang_wheel);
        mLangWheelView.setItems(GlobalWheelData.LANGUAGE);

        if(mDeviceInfo != null) {
            // mIndex is a zero-based position in LANGUAGE, and the listener below subtracts one
            // from the wheel's index to match it.
            mIndex = mDeviceInfo.getLanguage();
            mLangWheelView.setSeletion(mDeviceInfo.getLanguage());
        }

        mLangWheelView.setOnWheelViewListener((selectedIndex , item) -> mIndex = selectedIndex - 1);
        mSaveBtnView.setOnClickListener(v -> sendMessage());

        setTitleTextResId(R.string.title_device_host_lang_setting);
    }

    private void sendMessage() {
        // The command is 20*0 followed by the index and #; for example index 2 gives 20*02#.
        showDialog( "20*0" + mIndex + "#", new SendSmsListener(){
            @Override
            public void sentConfirmMessage() {
                mDeviceInfo.setLanguage(mIndex);
                finish();
            }
        });
    }
}
