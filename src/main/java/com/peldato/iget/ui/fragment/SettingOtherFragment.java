/*
 * Shows nine on/off settings of a device and turns each change into a command text that is handed
 * to showDialog together with the device phone number. initView looks up the rows and switches in
 * the inflated layout. Each switch takes its starting position from a flag in the inherited
 * mDeviceInfo before its listener is attached. A tap on a row toggles the switch inside it, and
 * every toggle, whether from the row or from the switch, reaches onCheckedChanged. There the
 * matching command is built, and a listener either writes the new flag into mDeviceInfo on confirm
 * or turns the switch back on cancel, so the switches and the stored flags stay in step.
 */
package com.peldato.iget.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseFragment;
import com.peldato.iget.ui.view.CTDSwitch;
import com.peldato.iget.utils.CTDUtils;
import com.peldato.iget.utils.SendSmsListener;

/**
 * 类别分析：设备设置-其它设置-其它
 */

public class SettingOtherFragment extends BaseFragment implements View.OnClickListener,
        CTDSwitch.OnCheckedChangeListener {
    /**
     * One switch per setting. Each switch is paired with one stored flag in initView, and with the
     * same flag plus a command code in onCheckedChanged. The two pairings must match: for example,
     * mSmsAlarmSwitch goes with the tamper alarm flag in both places.
     */
    private CTDSwitch mVoiceSwitch;
    private CTDSwitch mVoiceArmSwitch;
    private CTDSwitch mSirenArmSwitch;
    private CTDSwitch mSmsArmSwitch;
    private CTDSwitch mRemoteAlarmSwitch;
    private CTDSwitch mSmsPowerSwitch;
    private CTDSwitch mSmsLowPowerSwitch;
    private CTDSwitch mSmsAlarmSwitch;
    private CTDSwitch mWirelessRFSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_setting_other, container, false);
        initView(view);
        return view;
    }

    /**
     * Only the rows get the click listener; their switches are found separately and get the
     * checked-change listener. The order inside this method matters, as the later steps explain.
     */
    private void initView(View view) {
        view.findViewById(R.id.voice).setOnClickListener(this);
        view.findViewById(R.id.voice_arm).setOnClickListener(this);
        view.findViewById(R.id.siren_arm).setOnClickListener(this);
        view.findViewById(R.id.sms_arm).setOnClickListener(this);
        view.findViewById(R.id.remote_alarm).setOnClickListener(this);
        view.findViewById(R.id.sms_power).setOnClickListener(this);
        view.findViewById(R.id.sms_low_power).setOnClickListener(this);
        view.findViewById(R.id.sms_alarm).setOnClickListener(this);
        view.findViewById(R.id.wireless_rf).setOnClickListener(this);

        mVoiceSwitch = view.findViewById(R.id.voice_switch);
        mVoiceArmSwitch = view.findViewById(R.id.voice_arm_switch);
        mSirenArmSwitch = view.findViewById(R.id.siren_arm_switch);
        mSmsArmSwitch = view.findViewById(R.id.sms_arm_switch);
        mRemoteAlarmSwitch = view.findViewById(R.id.remote_alarm_switch);
        mSmsPowerSwitch = view.findViewById(R.id.sms_power_switch);
        mSmsLowPowerSwitch = view.findViewById(R.id.sms_low_power_switch);
        mSmsAlarmSwitch = view.findViewById(R.id.sms_alarm_switch);
        mWirelessRFSwitch = view.findViewById(R.id.wireless_rf_switch);


        // Positions are set while no checked-change listener is attached, so these setChecked
        // calls cannot reach onCheckedChanged and raise a prompt for each switch. Without device
        // info, every switch keeps the position given by the layout.
        if (mDeviceInfo != null) {
            mVoiceSwitch.setChecked(mDeviceInfo.getDv_All_VOICE_IS_CHECKED());
            mVoiceArmSwitch.setChecked(mDeviceInfo.getDv_ARM_DISMAR_IS_CHECKED());
            mSirenArmSwitch.setChecked(mDeviceInfo.getDv_SIREN_ARM_IS_CHECKED());
            mSmsArmSwitch.setChecked(mDeviceInfo.getDv_SMS_ARM_IS_CHECKED());
            mRemoteAlarmSwitch.setChecked(mDeviceInfo.getDv_REMOTE_CONTROL_IS_CHECKED());
            mSmsPowerSwitch.setChecked(mDeviceInfo.getDv_POWER_ON_OFF_IS_CHECKED());
            mSmsLowPowerSwitch.setChecked(mDeviceInfo.getDv_LOW_POWER_IS_CHECKED());
            mSmsAlarmSwitch.setChecked(mDeviceInfo.getDv_TAMPER_ALARM_IS_CHECKED());
            mWirelessRFSwitch.setChecked(mDeviceInfo.getDv_WIRELESS_RF_SWITCH_IS_CHECKED());
        }

        // Listeners are attached last. Moving these lines above the setChecked calls would make
        // opening the screen prompt for every switch whose position changes from its layout
        // default.
        mVoiceSwitch.setOnCheckedChangeListener(this);
        mVoiceArmSwitch.setOnCheckedChangeListener(this);
        mSirenArmSwitch.setOnCheckedChangeListener(this);
        mSmsArmSwitch.setOnCheckedChangeListener(this);
        mRemoteAlarmSwitch.setOnCheckedChangeListener(this);
        mSmsPowerSwitch.setOnCheckedChangeListener(this);
        mSmsLowPowerSwitch.setOnCheckedChangeListener(this);
        mSmsAlarmSwitch.setOnCheckedChangeListener(this);
        mWirelessRFSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // A row tap is turned into a switch toggle, so it goes through onCheckedChanged exactly
        // like touching the switch itself. If the row has no switch among its direct children, the
        // tap does nothing.
        CTDSwitch switchView = getChildView(v);
        if (switchView != null) {
            switchView.setChecked(!switchView.isChecked());
        }
    }

    /**
     * Searches only the direct children of v and returns the first CTDSwitch found. A switch
     * nested one level deeper, or a v that is not a ViewGroup, gives null.
     */
    private CTDSwitch getChildView(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof CTDSwitch) {
                    return (CTDSwitch) childView;
                }
            }
        }
        return null;
    }

    /**
     * Turns the switch back without reaching onCheckedChanged, which would prompt again.
     */
    private void flipBack(CTDSwitch view) {
        // Detach, flip and reattach must stay in this order. Dropping the last step would leave
        // the switch without a listener, so later toggles would build no command.
        view.setOnCheckedChangeListener((CTDSwitch.OnCheckedChangeListener) null);
        view.setChecked(!view.isChecked());
        view.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(final CTDSwitch view) {
        // Each case sends the stored password, its own command code and the requested state, as
        // password + "#73*" + getSwitchInt(new state) + "#". The requested state is the negation
        // of the flag stored in mDeviceInfo, not the switch's current position, so the flag read
        // here, the flag written on confirm and the command code in one case must all belong to
        // the same setting. With no device info there is nowhere to send, so the switch goes back.
        if (mDeviceInfo == null) {
            // Flipping back instead of only returning keeps the switch from showing a state for
            // which no command was built.
            flipBack(view);
            return;
        }
        // The view parameter is final because each anonymous listener below captures it for
        // flipBack. Every one of the nine switches registered in initView has a case here, and the
        // command codes are all different (70 and 72 to 79). For example, with password "1234" and
        // the remote alarm flag false, the text is "1234#73*", then CTDUtils.getSwitchInt(true),
        // then "#".
        switch (view.getId()) {
            case R.id.remote_alarm_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#73*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_REMOTE_CONTROL_IS_CHECKED()) + "#", new SendSmsListener() {
                    // On cancel only the switch is flipped back and mDeviceInfo is left as it was,
                    // so the view and the stored flag agree again without a new prompt.
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        // Negating the flag once brings it level with the switch position that
                        // triggered this call; the switch itself is not touched again. For
                        // example, flag false, switch turned on, confirm: the flag becomes true
                        // and both now read on.
                        mDeviceInfo.setDv_REMOTE_CONTROL_IS_CHECKED(!mDeviceInfo.getDv_REMOTE_CONTROL_IS_CHECKED());
                    }
                });
                break;
            // Same pattern as the case above, with the siren arm flag and code 75. Cancel restores
            // only the view and confirm negates only this flag.
            case R.id.siren_arm_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#75*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_SIREN_ARM_IS_CHECKED()) + "#", new SendSmsListener() {
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDv_SIREN_ARM_IS_CHECKED(!mDeviceInfo.getDv_SIREN_ARM_IS_CHECKED());
                    }
                });
                break;
            // This switch is paired with the tamper alarm flag and code 74, the same flag initView
            // uses to set its starting position.
            case R.id.sms_alarm_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#74*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_TAMPER_ALARM_IS_CHECKED()) + "#", new SendSmsListener() {
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDv_TAMPER_ALARM_IS_CHECKED(!mDeviceInfo.getDv_TAMPER_ALARM_IS_CHECKED());
                    }
                });
                break;
            // Uses the SMS arm flag and code 76 for both the command and the stored update.
            case R.id.sms_arm_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#76*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_SMS_ARM_IS_CHECKED()) + "#", new SendSmsListener() {
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDv_SMS_ARM_IS_CHECKED(!mDeviceInfo.getDv_SMS_ARM_IS_CHECKED());
                    }
                });
                break;
            // Uses the low power flag and code 72. The flag read for the command and the flag
            // negated on confirm are the same one.
            case R.id.sms_low_power_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#72*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_LOW_POWER_IS_CHECKED()) + "#", new SendSmsListener() {
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDv_LOW_POWER_IS_CHECKED(!mDeviceInfo.getDv_LOW_POWER_IS_CHECKED());
                    }
                });
                break;
            // This switch is paired with the power on/off flag and code 77, matching its pairing
            // in initView.
            case R.id.sms_power_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#77*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_POWER_ON_OFF_IS_CHECKED()) + "#", new SendSmsListener() {
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDv_POWER_ON_OFF_IS_CHECKED(!mDeviceInfo.getDv_POWER_ON_OFF_IS_CHECKED());
                    }
                });
                break;
            // This switch is paired with the ARM_DISMAR flag and code 78, the same flag initView
            // reads for mVoiceArmSwitch.
            case R.id.voice_arm_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#78*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_ARM_DISMAR_IS_CHECKED()) + "#", new SendSmsListener() {
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDv_ARM_DISMAR_IS_CHECKED(!mDeviceInfo.getDv_ARM_DISMAR_IS_CHECKED());
                    }
                });
                break;
            // Uses the all-voice flag and code 79, matching the pairing initView gives
            // mVoiceSwitch.
            case R.id.voice_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#79*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_All_VOICE_IS_CHECKED()) + "#", new SendSmsListener() {
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDv_All_VOICE_IS_CHECKED(!mDeviceInfo.getDv_All_VOICE_IS_CHECKED());
                    }
                });
                break;
            // Uses the wireless RF flag and code 70, the only code in this switch outside the run
            // 72 to 79.
            case R.id.wireless_rf_switch:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() +
                        "#70*" + CTDUtils.getSwitchInt(!mDeviceInfo.getDv_WIRELESS_RF_SWITCH_IS_CHECKED()) + "#", new SendSmsListener() {
                    @Override
                    public void sentCancelMessage() {
                        flipBack(view);
                    }

                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDv_WIRELESS_RF_SWITCH_IS_CHECKED(!mDeviceInfo.getDv_WIRELESS_RF_SWITCH_IS_CHECKED());
                    }
                });
                break;
        }
    }
}
