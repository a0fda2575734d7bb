/*
 * Lets the user pick an arm delay, an alarm delay and a siren time on three wheels, then sends
 * them to the device in one SMS command through the inherited showDialog. Wheel listeners keep the
 * chosen values in fields, and initData loads them from mDeviceInfo. After a confirmed send, the
 * device object is updated and the wheels are reloaded.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.common.GlobalWheelData;
import com.peldato.iget.ui.view.CTDWheelView;
import com.peldato.iget.utils.SendSmsListener;

public class DelayTimeSettingActivity extends BaseTilteActivity {

    private CTDWheelView mArmDelayView;
    private CTDWheelView mAlarmDelayView;
    private CTDWheelView mSirenTimeView;

    private int mArmDelay;
    private int mAlarmDelay;
    private int mSirenTime;
    private Button mSaveBtnView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delay_time_setting);

        initView();
        initData();
    }

    private void initView(){

        mArmDelayView = findViewById(R.id.arm_time_wheel);
        mArmDelayView.setUnit("s");
        mArmDelayView.setItems(GlobalWheelData.ARM_DELAY);
        mAlarmDelayView = findViewById(R.id.alarm_time_wheel);
        mAlarmDelayView.setUnit("s");
        // The alarm delay wheel uses the same ARM_DELAY list as the arm delay wheel.
        mAlarmDelayView.setItems(GlobalWheelData.ARM_DELAY);
        mSirenTimeView = findViewById(R.id.siren_time_wheel);
        mSirenTimeView.setUnit("min");
        mSirenTimeView.setItems(GlobalWheelData.SIREN_TIME);

        // The listener's index is one more than the list position, so each item is read at
        // selectedIndex-1 and parsed as an int.
        mArmDelayView.setOnWheelViewListener((selectedIndex , item) -> mArmDelay = Integer.parseInt(GlobalWheelData.ARM_DELAY.get(selectedIndex-1)));
        mAlarmDelayView.setOnWheelViewListener((selectedIndex , item) -> mAlarmDelay = Integer.parseInt(GlobalWheelData.ARM_DELAY.get(selectedIndex-1)));
        mSirenTimeView.setOnWheelViewListener((selectedIndex , item) -> mSirenTime = Integer.parseInt(GlobalWheelData.SIREN_TIME.get(selectedIndex-1)));

        mSaveBtnView = findViewById(R.id.delay_btn);
        mSaveBtnView.setOnClickListener(v -> sendMessage());

        setTitleTextResId(R.string.title_device_delay_time_setting);
    }

    private void initData(){
        if(mDeviceInfo == null)
            return;

        // The fields are seeded from the device, so saving without touching a wheel resends the
        // current values.
        mAlarmDelay = mDeviceInfo.getDvAlarmDelay();
        mArmDelay = mDeviceInfo.getDvArmDelay();
        mSirenTime = mDeviceInfo.getDvSirenTime();

        mAlarmDelayView.setSeletion(mDeviceInfo.getDvAlarmDelay());
        mArmDelayView.setSeletion(mDeviceInfo.getDvArmDelay());
        mSirenTimeView.setSeletion(mDeviceInfo.getDvSirenTime());
    }

    private void sendMessage(){
        // The command is 54*arm*alarm*siren#; for example 10, 20 and 3 give 54*10*20*3#.
        showDialog("54*" + mArmDelay + "*" + mAlarmDelay + "*" + mSirenTime + "#", new SendSmsListener(){
            @Override
            public void sentConfirmMessage() {
                // The device keeps the new values only once sending is confirmed, and initData
                // then moves the wheels to them.
                mDeviceInfo.setDvArmDelay(mArmDelay);
                mDeviceInfo.setDvAlarmDelay(mAlarmDelay);
                mDeviceInfo.setDvSirenTime(mSirenTime);
                initData();
            }
        });
    }
}
