/*
 * Edits a four-character RF code, prefilled from mDeviceInfo when present, and sends it as
 * 71*code#. Both the keyboard Done/Next action and the button lead to sendMessage, which checks
 * the length. The activity closes once the send is confirmed.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.utils.CTDUtils;
import com.peldato.iget.utils.SendSmsListener;

public class WirelessRFActivity extends BaseTilteActivity {

	private Button mRFBtnView;
	private EditText mRFEditView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wireless_rf);

		initView();
	}
	
	private void initView(){
		
		mRFBtnView = findViewById(R.id.wireless_rf_btn);
		mRFEditView = findViewById(R.id.wireless_rf_edit);
		
		if (mDeviceInfo != null) {
			mRFEditView.setText(mDeviceInfo.getRfCode());
			// Places the cursor after the stored code, so new typing appends to it.
			mRFEditView.setSelection(mDeviceInfo.getRfCode().length());
		}
		
		mRFEditView.setFocusable(true);
		mRFEditView.setFocusableInTouchMode(true);
		mRFEditView.requestFocus();
		mRFEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_NEXT) {
					// The length is also checked in sendMessage. Returning true in both branches
					// consumes the action, so the keyboard's default action for Done/Next does not
					// run.
					if (v.getText().length() != 4) {
						CTDUtils.showToast(WirelessRFActivity.this, getResources().getString(R.string.toast_input_digit_4));
						return true;
					}
					
					sendMessage();
					return true;
				}
				
				return false;
			}
		});
		mRFBtnView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendMessage();
			}
		});
		
		setTitleTextResId(R.string.title_device_rf_setting);
	}
	private void sendMessage(){
		final String cmd = mRFEditView.getText().toString();
		// Only the length is checked, so any four characters pass. For example, "1234" is sent as
		// 71*1234#.
		if (cmd.length() != 4) {
			CTDUtils.showToast(WirelessRFActivity.this, getResources().getString(R.string.toast_input_digit_4));
			return;
		}
		showDialog("71*" +cmd+"#", new SendSmsListener() {
			@Override
			public void sentConfirmMessage() {
				// The code is stored only after confirmation, and the screen then closes.
				mDeviceInfo.setRfCode(cmd);
				finish();
			}
		});
	}
}
