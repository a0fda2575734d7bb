/*
 * Shows the control screen for the device held in the inherited mDeviceInfo, with arm, disarm,
 * home arm, SOS and camera buttons. The first four buttons pass the device phone number and an SMS
 * text to the inherited showDialog; the text is the device password followed by a code. For the
 * three mode buttons, the confirmation callback stores state 1, 2 or 3 on the device, and
 * updateView then highlights the matching button. The camera button opens the camera activity and
 * works even when there is no device. Label font sizes are computed after the first layout from
 * the root view size.
 */
package com.peldato.iget.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseFragment;
import com.peldato.iget.utils.CTDUtils;
import com.peldato.iget.utils.Permission;
import com.peldato.iget.utils.SendSmsListener;
import com.landalia.activity.YooseeMainActivity;

public class ControlFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Only these three buttons are kept as fields, because updateView toggles their selected
     * state.
     */
    private View mArmView;
    private View mDisarmView;
    private View mHomeArmView;
    /**
     * 界面初始界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle
            savedInstanceState) {
        // initView must run before updateView, which uses the button fields that initView assigns.
        View view = inflater.inflate(R.layout.fragment_control_layout, container, false);
        initView(view);
        updateView();
        return view;
    }


    private void initView(final View view) {
        mArmView = view.findViewById(R.id.control_arm);
        mDisarmView = view.findViewById(R.id.control_disarm);
        mHomeArmView = view.findViewById(R.id.control_home_arm);
        mArmView.setOnClickListener(this);
        mDisarmView.setOnClickListener(this);
        mHomeArmView.setOnClickListener(this);
        view.findViewById(R.id.control_sos).setOnClickListener(this);
        view.findViewById(R.id.control_camera).setOnClickListener(this);
        // Posted so it runs after the view is laid out; before that, getWidth and getHeight return
        // 0. All five labels get the same size, computed from the whole fragment view.
        view.post(() -> {
            TextView textView = view.findViewById(R.id.control_home_arm_text);
            textView.setTextSize(CTDUtils.getFontSize(view.getWidth(), view.getHeight()));
            textView = view.findViewById(R.id.control_arm_text);
            textView.setTextSize(CTDUtils.getFontSize(view.getWidth(), view.getHeight()));
            textView = view.findViewById(R.id.control_disarm_text);
            textView.setTextSize(CTDUtils.getFontSize(view.getWidth(), view.getHeight()));
            textView = view.findViewById(R.id.control_sos_text);
            textView.setTextSize(CTDUtils.getFontSize(view.getWidth(), view.getHeight()));
            textView = view.findViewById(R.id.control_camera_text);
            textView.setTextSize(CTDUtils.getFontSize(view.getWidth(), view.getHeight()));
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // The camera is the only button allowed when mDeviceInfo is null. Every other tap returns
        // silently, since each of those cases reads the phone number and password from the device.
        if (v.getId() != R.id.control_camera) {
            if (mDeviceInfo == null) {
                return;
            }
        }
        switch (v.getId()) {
            case R.id.control_arm:
                // Example: the password 1234 gives the text 1234#1#. The state changes to 1 only
                // in sentConfirmMessage, so if that callback never runs, the highlight stays as it
                // was.
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#1#", new SendSmsListener() {
                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDvState(1);
                        updateView();
                    }
                });
                break;
            case R.id.control_disarm://撤防
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#2#", new SendSmsListener() {
                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDvState(2);
                        updateView();
                    }
                });
                break;
            case R.id.control_home_arm:
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#3#", new SendSmsListener() {
                    @Override
                    public void sentConfirmMessage() {
                        mDeviceInfo.setDvState(3);
                        updateView();
                    }
                });
                break;
            case R.id.control_sos://紧急求助
                // The listener is null, so SOS sends its text but changes no stored state or
                // highlight.
                showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#9#", null);
                break;
            case R.id.control_camera://摄像机

                startCamera();

                break;
            default:
                break;
        }
    }

    /**
     * The permission list is declared through the project's Permission annotation, and the
     * activity is started with no extras.
     */
    @Permission(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest
            .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    private void startCamera() {
        Intent intent = new Intent(getContext(), YooseeMainActivity.class);
        startActivity(intent);
    }



    /**
     * Clears all three highlights first so that at most one is selected. A state other than 1, 2
     * or 3, or having no device, leaves none selected.
     */
    private void updateView() {
        mArmView.setSelected(false);
        mDisarmView.setSelected(false);
        mHomeArmView.setSelected(false);
        if (mDeviceInfo != null) {
            if (1 == mDeviceInfo.getDvState()) {
                mArmView.setSelected(true);
            } else if (2 == mDeviceInfo.getDvState()) {
                mDisarmView.setSelected(true);
            } else if (3 == mDeviceInfo.getDvState()) {
                mHomeArmView.setSelected(true);
            }
        }
    }
}
