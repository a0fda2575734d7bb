/*
 * Lets the user pick a device date and time, plus daily arm and disarm times, on wheels, and turns
 * each choice into a short command text. initData splits the stored values in mDeviceInfo on '#'
 * into the int fields, then uses those fields to position the wheels. As the user scrolls, the
 * wheel listeners write back into the same fields. Each button builds its command from those
 * fields and passes it to showDialog with a SendSmsListener. On confirmation, the listener writes
 * the '#'-joined values back to mDeviceInfo and calls initData again, so the fields and wheels
 * match the saved text. initView must run before initData, because initData positions the wheels
 * that initView creates.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.common.GlobalWheelData;
import com.peldato.iget.ui.view.CTDWheelView;
import com.peldato.iget.utils.SendSmsListener;

public class TimePropertyActivity extends BaseTilteActivity implements View.OnClickListener{

	private CTDWheelView mYearView;
	private CTDWheelView mMonthView;
	private CTDWheelView mDayView;
	private CTDWheelView mHourView;
	private CTDWheelView mMinView;
	private CTDWheelView mArmTimeHView;
	private CTDWheelView mArmTimeMView;
	private CTDWheelView mDisarmTimeHView;
	private CTDWheelView mDisarmTimeMView;
	private Button mSystemBtnView;
	private Button mArmBtnView;
	private Button mDisarmBtnView;
	
	/**
	 * Current choices, one per wheel. onClick uses them as indexes into the GlobalWheelData lists,
	 * so each must stay within its list's bounds.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMin;
	private int mArmHour;
	private int mArmMin;
	private int mDisarmHour;
	private int mDisarmMin;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_time_property);
		initView();
		initData();
	}
	
	private void initView(){
		
		mYearView = findViewById(R.id.year_wheel);
		mYearView.setItems(GlobalWheelData.YEAR_LIST);
		mYearView.setFull(true);
		mMonthView = findViewById(R.id.month_wheel);
		mMonthView.setItems(GlobalWheelData.MONTH_LIST);
		mMonthView.setFull(true);
		mDayView = findViewById(R.id.day_wheel);
		mDayView.setItems(GlobalWheelData.DAY_LIST);
		mDayView.setFull(true);
		mHourView = findViewById(R.id.hour_wheel);
		mHourView.setItems(GlobalWheelData.HOUR_LIST);
		mHourView.setFull(true);
		mMinView = findViewById(R.id.min_wheel);
		mMinView.setItems(GlobalWheelData.MIN_LIST);
		mMinView.setFull(true);
		mArmTimeHView = findViewById(R.id.time_arm_hour_wheel);
		mArmTimeHView.setUnit("H");
		mArmTimeHView.setItems(GlobalWheelData.HOUR_LIST);
		
		mArmTimeMView = findViewById(R.id.time_arm_min_wheel);
		mArmTimeMView.setUnit("min");
		mArmTimeMView.setItems(GlobalWheelData.MIN_LIST);
		mDisarmTimeHView = findViewById(R.id.time_disarm_hour_wheel);
		mDisarmTimeHView.setUnit("H");
		mDisarmTimeHView.setItems(GlobalWheelData.HOUR_LIST);
		
		mDisarmTimeMView = findViewById(R.id.time_disarm_min_wheel);
		mDisarmTimeMView.setUnit("min");
		mDisarmTimeMView.setItems(GlobalWheelData.MIN_LIST);
		
		// Each listener stores the reported selectedIndex minus one. For example, a selectedIndex
		// of 3 stores 2, which onClick later passes to get(2).
		mYearView.setOnWheelViewListener((selectedIndex, item) -> mYear = selectedIndex - 1);
		
		mMonthView.setOnWheelViewListener((selectedIndex, item) -> mMonth = selectedIndex - 1);
		
		mDayView.setOnWheelViewListener((selectedIndex, item) -> mDay = selectedIndex - 1);
		
		mHourView.setOnWheelViewListener((selectedIndex, item) -> mHour = selectedIndex - 1);
		
		mMinView.setOnWheelViewListener((selectedIndex, item) -> mMin = selectedIndex - 1);
		
		mArmTimeHView.setOnWheelViewListener((selectedIndex, item) -> mArmHour = selectedIndex - 1);
		
		mArmTimeMView.setOnWheelViewListener((selectedIndex, item) -> mArmMin = selectedIndex - 1);
		
		mDisarmTimeHView.setOnWheelViewListener((selectedIndex, item) -> mDisarmHour = selectedIndex - 1);
		
		mDisarmTimeMView.setOnWheelViewListener((selectedIndex, item) -> mDisarmMin = selectedIndex - 1);
		
		mSystemBtnView = findViewById(R.id.system_time_bth);
		mArmBtnView = findViewById(R.id.time_arm_btn);
		mDisarmBtnView = findViewById(R.id.time_disarm_btn);
		mSystemBtnView.setOnClickListener(this);
		mArmBtnView.setOnClickListener(this);
		mDisarmBtnView.setOnClickListener(this);
		
		setTitleTextResId(R.string.title_device_time_property);
		
	}
	
	private void initData(){
		
		// Without device info, the fields keep their default of zero and the wheels are not
		// positioned.
		if (mDeviceInfo == null) {
			return;
		}
		
		// The stored time has five '#'-separated parts: year, month, day, hour and minute. The arm
		// and disarm times have two: hour and minute. Fewer parts throws
		// ArrayIndexOutOfBoundsException, and a non-numeric part passed to parseInt throws
		// NumberFormatException.
		String[] timeArray = mDeviceInfo.getDvTime().split("#");
		String[] timeArmArray = mDeviceInfo.getDvArmTime().split("#");
		String[] timeDisarmArray = mDeviceInfo.getDvDisarmTime().split("#");
		
		mYear = Integer.parseInt(timeArray[0]);
		// Month and day are found by their text in the lists, so a value that is not in the list
		// gives -1. Year, hour and minute are parsed as numbers and used directly as positions.
		mMonth = GlobalWheelData.MONTH_LIST.indexOf(timeArray[1]);
		mDay = GlobalWheelData.DAY_LIST.indexOf(timeArray[2]);
		mHour = Integer.parseInt(timeArray[3]);
		mMin = Integer.parseInt(timeArray[4]);
		
		mArmHour = Integer.parseInt(timeArmArray[0]);
		mArmMin = Integer.parseInt(timeArmArray[1]);
		
		mDisarmHour = Integer.parseInt(timeDisarmArray[0]);
		mDisarmMin = Integer.parseInt(timeDisarmArray[1]);
		
		// Positions every wheel from the fields. This also runs after each confirmed send, so the
		// wheels show the text just saved.
		mYearView.setSeletion(mYear);
		mMonthView.setSeletion(mMonth);
		mDayView.setSeletion(mDay);
		mHourView.setSeletion(mHour);
		mMinView.setSeletion(mMin);
		mArmTimeHView.setSeletion(mArmHour);
		mArmTimeMView.setSeletion(mArmMin);
		mDisarmTimeHView.setSeletion(mDisarmHour);
		mDisarmTimeMView.setSeletion(mDisarmMin);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.system_time_bth://短信号发送系统时间
			// substring(2) drops the first two characters of the year entry, and an entry shorter
			// than two characters throws StringIndexOutOfBoundsException. For example, entries
			// "2024", "05", "09", "13" and "07" give 2405091307, sent as 55*2405091307#.
			String dateTimeStr = GlobalWheelData.YEAR_LIST.get(mYear).substring(2) + GlobalWheelData.MONTH_LIST.get(mMonth)
					+ GlobalWheelData.DAY_LIST.get(mDay) + GlobalWheelData.HOUR_LIST.get(mHour) + GlobalWheelData.MIN_LIST.get(mMin);
			showDialog("55*" +dateTimeStr+"#",new SendSmsListener() {
				@Override
				public void sentConfirmMessage() {
					// The saved form joins the same parts with '#' so that initData can split them
					// back into five fields.
					String s = GlobalWheelData.YEAR_LIST.get(mYear).substring(2) + "#" + GlobalWheelData.MONTH_LIST.get(mMonth)
							+ "#" + GlobalWheelData.DAY_LIST.get(mDay) + "#" + GlobalWheelData.HOUR_LIST.get(mHour)
							+ "#" +GlobalWheelData.MIN_LIST.get(mMin);
					mDeviceInfo.setDvTime(s);
					initData();
				}
			});
			
			break;
		case R.id.time_arm_btn://短信发送布防时间
			// The arm command is 56*hour*minute#. After confirmation, the pair is saved as
			// hour#minute, the two-part form that initData splits.
			showDialog("56*" + GlobalWheelData.HOUR_LIST.get(mArmHour) + "*" 
					+ GlobalWheelData.MIN_LIST.get(mArmMin) + "#",new SendSmsListener() {
						@Override
						public void sentConfirmMessage() {
							mDeviceInfo.setDvArmTime(GlobalWheelData.HOUR_LIST.get(mArmHour) + "#" + GlobalWheelData.MIN_LIST.get(mArmMin));
							initData();
						}
					});
			break;
		case R.id.time_disarm_btn://短信发送撤防时间
			// Same shape as the arm command, with prefix 57 and the disarm fields.
			showDialog("57*" + GlobalWheelData.HOUR_LIST.get(mDisarmHour) + "*" 
					+ GlobalWheelData.MIN_LIST.get(mDisarmMin) + "#",new SendSmsListener() {
						@Override
						public void sentConfirmMessage() {
							mDeviceInfo.setDvDisarmTime(GlobalWheelData.HOUR_LIST.get(mDisarmHour) + "#" + GlobalWheelData.MIN_LIST.get(mDisarmMin));
							initData();
						}
					});
			break;
		default:
			break;
		}
		
	}
}
