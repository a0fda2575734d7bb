/*
 * Shows the settings menu for the device in the inherited mDeviceInfo. Three items send a query
 * SMS through the inherited showDialog, using the device password plus a code as the text and no
 * follow-up listener. Seven items open a settings activity and pass the Devices record under
 * Global.INTENT_DEVICES. The last item calls back to the host through ToActivityListener.
 * setListener must be called before that item is tapped, because onClick calls the listener
 * directly.
 */
package com.peldato.iget.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseFragment;
import com.peldato.iget.common.Global;
import com.peldato.iget.ui.activity.ChangePwActivity;
import com.peldato.iget.ui.activity.DelayTimeSettingActivity;
import com.peldato.iget.ui.activity.HostLangSettingActivity;
import com.peldato.iget.ui.activity.PhoneSMSActivity;
import com.peldato.iget.ui.activity.TimePropertyActivity;
import com.peldato.iget.ui.activity.WirelessRFActivity;
import com.peldato.iget.ui.activity.ZonePropertyActivity;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only through setListener; it stays null otherwise.
     */
    private ToActivityListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * All eleven items send their clicks to this fragment's onClick, which tells them apart by
     * view id.
     */
    private void initView(View view) {
        view.findViewById(R.id.setting_item_imei).setOnClickListener(this);
        view.findViewById(R.id.setting_item_Host_statu).setOnClickListener(this);
        view.findViewById(R.id.setting_item_gsm).setOnClickListener(this);
        view.findViewById(R.id.setting_item_change_pw).setOnClickListener(this);
        view.findViewById(R.id.setting_item_phone).setOnClickListener(this);
        view.findViewById(R.id.setting_item_zone).setOnClickListener(this);
        view.findViewById(R.id.setting_item_time).setOnClickListener(this);
        view.findViewById(R.id.setting_item_rf).setOnClickListener(this);
        view.findViewById(R.id.setting_item_delay).setOnClickListener(this);
        view.findViewById(R.id.setting_item_language).setOnClickListener(this);
        view.findViewById(R.id.setting_item_other).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only "other" works without device info, as while the device is reloaded after a
        // restart; every other item does nothing until it is set.
        if (v.getId() != R.id.setting_item_other && mDeviceInfo == null) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.setting_item_imei://发送Imei查询的短信
                // The text is the password followed by #65#, for example 1234#65#. The null
                // listener means nothing runs after sending.
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#65#", null);
                break;
            case R.id.setting_item_Host_statu: //发送主机状态的查询短信
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#61#", null);
                break;
            case R.id.setting_item_gsm://发送GSM 信号的查询短信
                showDialog(mDeviceInfo.getDvPhone(),mDeviceInfo.getDvPw() + "#67#",null);
                break;
            case R.id.setting_item_change_pw://跳转到 changePwActivity
                // Each activity case follows the same pattern: the Devices record goes into the
                // intent under Global.INTENT_DEVICES. getActivity() serves as the context, so the
                // fragment must be attached when the item is tapped.
                intent = new Intent(getActivity(),ChangePwActivity.class);
                intent.putExtra(Global.INTENT_DEVICES, mDeviceInfo);
                startActivity(intent);
                break;
            case R.id.setting_item_phone://跳转到 PhoneSMSActivity
                intent = new Intent(getActivity(),PhoneSMSActivity.class);
                intent.putExtra(Global.INTENT_DEVICES, mDeviceInfo);
                startActivity(intent);
                break;
            case R.id.setting_item_zone://跳转到 ZonePropertyActivity
                intent = new Intent(getActivity(),ZonePropertyActivity.class);
                intent.putExtra(Global.INTENT_DEVICES, mDeviceInfo);
                startActivity(intent);
                break;
            case R.id.setting_item_time://跳转到 TimePropertyActivity
                intent = new Intent(getActivity(),TimePropertyActivity.class);
                intent.putExtra(Global.INTENT_DEVICES, mDeviceInfo);
                startActivity(intent);
                break;
            case R.id.setting_item_rf://跳转到 WirelessRFActivity
                intent = new Intent(getActivity(),WirelessRFActivity.class);
                intent.putExtra(Global.INTENT_DEVICES, mDeviceInfo);
                startActivity(intent);
                break;
            case R.id.setting_item_delay://跳转到 DelayTimeSettingActivity
                intent = new Intent(getActivity(),DelayTimeSettingActivity.class);
                intent.putExtra(Global.INTENT_DEVICES, mDeviceInfo);
                startActivity(intent);
                break;
            case R.id.setting_item_language://跳转到 HostLangSettingActivity
                intent = new Intent(getActivity(),HostLangSettingActivity.class);
                intent.putExtra(Global.INTENT_DEVICES, mDeviceInfo);
                startActivity(intent);
                break;
            case R.id.setting_item_other://通知宿主打开其他设置
                // This case is reached even without device info; the host decides what to show
                // next.
                mListener.startOtherFragment();
                break;
            default:
                break;
        }
    }

    /**
     * The host implements this so the fragment can ask it to open the other settings without
     * knowing the host's type.
     */
    public interface ToActivityListener {

        void startOtherFragment();

    }

    /**
     * Returns the fragment itself so that creating it and setting the listener can be chained in
     * one expression.
     */
    public Fragment setListener(ToActivityListener listener) {
        mListener = listener;
        return this;
    }


}
