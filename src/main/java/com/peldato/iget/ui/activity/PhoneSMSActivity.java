/*
 * Edits six phone-number slots and three SMS-number slots of the current device. Each slot pairs a
 * text field with an image button. initData fills the fields and buttons from the inherited
 * mDeviceInfo, and initListener makes each button send either a clearing command or a command that
 * carries the typed number. changeNubmer hands the command to showDialog; when the listener's
 * sentConfirmMessage is called, it writes the new value into mDeviceInfo and redraws only that
 * slot. initView must run before initListener and initData, because both use the views it assigns.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.utils.CTDUtils;
import com.peldato.iget.utils.SendSmsListener;

/**
 * 电话本 短信配置
 */
public class PhoneSMSActivity extends BaseTilteActivity {

    // 电话
    private EditText mPhoneView1, mPhoneView2, mPhoneView3, mPhoneView4, mPhoneView5, mPhoneView6;
    // 短信
    private EditText mSmsView1, mSmsView2, mSmsView3;
    /**
     * Each button's tag is true when its slot holds a stored number, so a click deletes it. It is
     * false when the slot is empty, so a click saves the typed text. Tags are set only in
     * initData; a button without one, as with no device info, saves too.
     */
    private ImageView mPhoneBtnView1, mPhoneBtnView2, mPhoneBtnView3, mPhoneBtnView4, mPhoneBtnView5, mPhoneBtnView6;
    /**
     * These follow the same tag rule as the phone buttons, for the three SMS slots.
     */
    private ImageView mSmsBtnView1, mSmsBtnView2, mSmsBtnView3;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which finds its views in it.
        setContentView(R.layout.activity_phone_sms);

        initView();
        initListener();
        // Position 0 fills all nine slots at once; if mDeviceInfo is null, nothing is filled and
        // no tags are set.
        initData(0);
    }

    private void initView() {
        mPhoneView1 = findViewById(R.id.phone_ed1);
        mPhoneView2 = findViewById(R.id.phone_ed2);
        mPhoneView3 = findViewById(R.id.phone_ed3);
        mPhoneView4 = findViewById(R.id.phone_ed4);
        mPhoneView5 = findViewById(R.id.phone_ed5);
        mPhoneView6 = findViewById(R.id.phone_ed6);

        mSmsView1 = findViewById(R.id.sms_ed1);
        mSmsView2 = findViewById(R.id.sms_ed2);
        mSmsView3 = findViewById(R.id.sms_ed3);

        mPhoneBtnView1 = findViewById(R.id.phone_iv1);
        mPhoneBtnView2 = findViewById(R.id.phone_iv2);
        mPhoneBtnView3 = findViewById(R.id.phone_iv3);
        mPhoneBtnView4 = findViewById(R.id.phone_iv4);
        mPhoneBtnView5 = findViewById(R.id.phone_iv5);
        mPhoneBtnView6 = findViewById(R.id.phone_iv6);

        mSmsBtnView1 = findViewById(R.id.sms_iv1);
        mSmsBtnView2 = findViewById(R.id.sms_iv2);
        mSmsBtnView3 = findViewById(R.id.sms_iv3);

        setTitleTextResId(R.string.title_device_phone_sms);
    }

    /**
     * All nine listeners follow one pattern. The slot's two-digit index is fixed inside the
     * command text. A tagged button clears its slot, and an untagged one sends the typed text.
     * Example: typing 123 in the third phone field and clicking its untagged button calls
     * changeNubmer("21*03*123#", "123").
     */
    private void initListener() {
        // 确定
        mPhoneBtnView1.setOnClickListener(v -> {
            // Clearing does not read the field, so any text in it is ignored.
            if (Boolean.TRUE.equals(mPhoneBtnView1.getTag())) { // 如果是有效的号码，则删除
                // Nothing sits between the last * and #. The null value makes the confirmed change
                // clear phone number 1.
                changeNubmer("21*01*#", null); // 删除
            } else {
                // The text is sent as typed. Nothing here trims it or checks that it contains only
                // digits.
                String number = mPhoneView1.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                // The index here must match the field and the prefix that changeNubmer checks; a
                // mismatch would store the value in a different slot.
                changeNubmer("21*01*" + number + "#", number);
            }
        });

        mPhoneBtnView2.setOnClickListener(v -> {
            // 如果是有效的号码，则删除
            if (Boolean.TRUE.equals(mPhoneBtnView2.getTag())) { // 如果是有效的号码，则删除
                changeNubmer("21*02*#", null); // 删除
            } else {
                String number = mPhoneView2.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                changeNubmer("21*02*" + number + "#", number);
            }
        });

        mPhoneBtnView3.setOnClickListener(v -> {
            // 如果是有效的号码，则删除
            if (Boolean.TRUE.equals(mPhoneBtnView3.getTag())) { // 如果是有效的号码，则删除
                changeNubmer("21*03*#", null); // 删除
            } else {
                String number = mPhoneView3.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                changeNubmer("21*03*" + number + "#", number);
            }
        });

        mPhoneBtnView4.setOnClickListener(v -> {
            // 如果是有效的号码，则删除
            if (Boolean.TRUE.equals(mPhoneBtnView4.getTag())) {
                changeNubmer("21*04*#", null); // 删除
            } else {
                String number = mPhoneView4.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                changeNubmer("21*04*" + number + "#", number);
            }
        });

        mPhoneBtnView5.setOnClickListener(v -> {
            // 如果是有效的号码，则删除
            if (Boolean.TRUE.equals(mPhoneBtnView5.getTag())) {
                changeNubmer("21*05*#", null); // 删除
            } else {
                String number = mPhoneView5.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                changeNubmer("21*05*" + number + "#", number);
            }
        });

        mPhoneBtnView6.setOnClickListener(v -> {
            // 如果是有效的号码，则删除
            if (Boolean.TRUE.equals(mPhoneBtnView6.getTag())) {
                changeNubmer("21*06*#", null); // 删除
            } else {
                String number = mPhoneView6.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                changeNubmer("21*06*" + number + "#", number);
            }
        });

        // Sms
        // 如果是有效的号码，则删除
        mSmsBtnView1.setOnClickListener(v -> {
            // SMS buttons build their commands with prefix 22 and indexes 01 to 03 instead of 21;
            // changeNubmer maps them to initData positions 7 to 9.
            if (Boolean.TRUE.equals(mSmsBtnView1.getTag())) {
                changeNubmer("22*01*#", null); // 删除
            } else {
                String number = mSmsView1.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                changeNubmer("22*01*" + number + "#", number);
            }
        });

        mSmsBtnView2.setOnClickListener(v -> {
            // 如果是有效的号码，则删除
            if (Boolean.TRUE.equals(mSmsBtnView2.getTag())) {
                changeNubmer("22*02*#", null); // 删除
            } else {
                String number = mSmsView2.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                changeNubmer("22*02*" + number + "#", number);
            }
        });

        mSmsBtnView3.setOnClickListener(v -> {
            // 如果是有效的号码，则删除
            if (Boolean.TRUE.equals(mSmsBtnView3.getTag())) { // 如果是有效的号码，则删除
                changeNubmer("22*03*#", null); // 删除
            } else {
                String number = mSmsView3.getText().toString();
                if (CTDUtils.isNull(number)) {
                    CTDUtils.showToast(this, R.string.toast_input_null);
                    return;
                }
                changeNubmer("22*03*" + number + "#", number);
            }
        });
    }

    /**
     * poistion picks what to redraw: 0 redraws every slot, 1 to 6 redraw one phone slot, and 7 to
     * 9 redraw one SMS slot; any other value redraws nothing. For each chosen slot, a stored value
     * fills the field, shows the delete image and sets the tag to true. Otherwise the field is
     * cleared, the confirm image is shown and the tag is set to false, so the next click saves.
     */
    private void initData(int poistion) {
        // With no device info, the fields keep their layout defaults and the buttons get no tag,
        // so every click saves.
        if (mDeviceInfo == null) {
            return;
        }

        if (poistion == 0 || poistion == 1) {
            if (!CTDUtils.isNull(mDeviceInfo.getPhoneNum1())) {
                mPhoneView1.setText(mDeviceInfo.getPhoneNum1());
                mPhoneBtnView1.setImageResource(R.drawable.img_phone_delete);
                mPhoneBtnView1.setTag(true);
            } else {
                // Clearing the field here also drops any unsaved text the user typed into this
                // slot.
                mPhoneView1.setText("");
                mPhoneBtnView1.setImageResource(R.drawable.img_phone_confirm);
                mPhoneBtnView1.setTag(false);
            }
        }

        if (poistion == 0 || poistion == 2) {
            if (!CTDUtils.isNull(mDeviceInfo.getPhoneNum2())) {
                mPhoneView2.setText(mDeviceInfo.getPhoneNum2());
                mPhoneBtnView2.setImageResource(R.drawable.img_phone_delete);
                mPhoneBtnView2.setTag(true);
            } else {
                mPhoneView2.setText("");
                mPhoneBtnView2.setImageResource(R.drawable.img_phone_confirm);
                mPhoneBtnView2.setTag(false);
            }
        }

        if (poistion == 0 || poistion == 3) {
            if (!CTDUtils.isNull(mDeviceInfo.getPhoneNum3())) {
                mPhoneView3.setText(mDeviceInfo.getPhoneNum3());
                mPhoneBtnView3.setImageResource(R.drawable.img_phone_delete);
                mPhoneBtnView3.setTag(true);
            } else {
                mPhoneView3.setText("");
                mPhoneBtnView3.setImageResource(R.drawable.img_phone_confirm);
                mPhoneBtnView3.setTag(false);
            }
        }

        if (poistion == 0 || poistion == 4) {
            if (!CTDUtils.isNull(mDeviceInfo.getPhoneNum4())) {
                mPhoneView4.setText(mDeviceInfo.getPhoneNum4());
                mPhoneBtnView4.setImageResource(R.drawable.img_phone_delete);
                mPhoneBtnView4.setTag(true);
            } else {
                mPhoneView4.setText("");
                mPhoneBtnView4.setImageResource(R.drawable.img_phone_confirm);
                mPhoneBtnView4.setTag(false);
            }
        }

        if (poistion == 0 || poistion == 5) {
            if (!CTDUtils.isNull(mDeviceInfo.getPhoneNum5())) {
                mPhoneView5.setText(mDeviceInfo.getPhoneNum5());
                mPhoneBtnView5.setImageResource(R.drawable.img_phone_delete);
                mPhoneBtnView5.setTag(true);
            } else {
                mPhoneView5.setText("");
                mPhoneBtnView5.setImageResource(R.drawable.img_phone_confirm);
                mPhoneBtnView5.setTag(false);
            }
        }

        if (poistion == 0 || poistion == 6) {
            if (!CTDUtils.isNull(mDeviceInfo.getPhoneNum6())) {
                mPhoneView6.setText(mDeviceInfo.getPhoneNum6());
                mPhoneBtnView6.setImageResource(R.drawable.img_phone_delete);
                mPhoneBtnView6.setTag(true);
            } else {
                mPhoneView6.setText("");
                mPhoneBtnView6.setImageResource(R.drawable.img_phone_confirm);
                mPhoneBtnView6.setTag(false);
            }
        }

        // SMS slots follow the six phone slots, so SMS slot n is redrawn with position n plus 6.
        if (poistion == 0 || poistion == 7) {
            if (!CTDUtils.isNull(mDeviceInfo.getSmsNum1())) {
                mSmsView1.setText(mDeviceInfo.getSmsNum1());
                mSmsBtnView1.setImageResource(R.drawable.img_phone_delete);
                mSmsBtnView1.setTag(true);
            } else {
                mSmsView1.setText("");
                mSmsBtnView1.setImageResource(R.drawable.img_phone_confirm);
                mSmsBtnView1.setTag(false);
            }
        }

        if (poistion == 0 || poistion == 8) {
            if (!CTDUtils.isNull(mDeviceInfo.getSmsNum2())) {
                mSmsView2.setText(mDeviceInfo.getSmsNum2());
                mSmsBtnView2.setImageResource(R.drawable.img_phone_delete);
                mSmsBtnView2.setTag(true);
            } else {
                mSmsView2.setText("");
                mSmsBtnView2.setImageResource(R.drawable.img_phone_confirm);
                mSmsBtnView2.setTag(false);
            }
        }

        if (poistion == 0 || poistion == 9) {
            if (!CTDUtils.isNull(mDeviceInfo.getSmsNum3())) {
                mSmsView3.setText(mDeviceInfo.getSmsNum3());
                mSmsBtnView3.setImageResource(R.drawable.img_phone_delete);
                mSmsBtnView3.setTag(true);
            } else {
                mSmsView3.setText("");
                mSmsBtnView3.setImageResource(R.drawable.img_phone_confirm);
                mSmsBtnView3.setTag(false);
            }
        }

    }

    /**
     * cmd carries the slot in its prefix, and number is the value to store, or null when clearing.
     * mDeviceInfo and the screen change only inside sentConfirmMessage, so nothing is updated
     * until showDialog's listener calls it.
     */
    private void changeNubmer(String cmd, String number) {
        showDialog(cmd, new SendSmsListener() {
            @Override
            public void sentConfirmMessage() {
                // The prefix picks both the setter and the initData position. For "21*03*123#" the
                // third branch stores "123" as phone number 3 and redraws position 3, so that slot
                // switches to delete mode. A command that matches no prefix changes nothing.
                if (cmd.startsWith("21*01*")) {
                    mDeviceInfo.setPhoneNum1(number);
                    initData(1);
                } else if (cmd.startsWith("21*02*")) {
                    mDeviceInfo.setPhoneNum2(number);
                    initData(2);
                } else if (cmd.startsWith("21*03*")) {
                    mDeviceInfo.setPhoneNum3(number);
                    initData(3);
                } else if (cmd.startsWith("21*04*")) {
                    mDeviceInfo.setPhoneNum4(number);
                    initData(4);
                } else if (cmd.startsWith("21*05*")) {
                    mDeviceInfo.setPhoneNum5(number);
                    initData(5);
                } else if (cmd.startsWith("21*06*")) {
                    mDeviceInfo.setPhoneNum6(number);
                    initData(6);
                }else if (cmd.startsWith("22*01*")) {
                    mDeviceInfo.setSmsNum1(number);
                    initData(7);
                }else if (cmd.startsWith("22*02*")) {
                    mDeviceInfo.setSmsNum2(number);
                    initData(8);
                }else if (cmd.startsWith("22*03*")) {
                    mDeviceInfo.setSmsNum3(number);
                    initData(9);
                }
            }
        });
    }


}
