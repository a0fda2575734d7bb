/*
 * Configures alarm zones in two parts, and each part is sent as a command text through showDialog.
 * The ability part reads a '#'-separated record from mDeviceInfo into a zone wheel and three
 * switches, and sends 61*zone*arm*homeArm*disarm#. The property part keeps three per-zone arrays
 * (type indexes, siren time indexes and silent flags), unpacked from a comma list, a comma list
 * and a bit mask. Picking a zone on the first property wheel shows that zone's entries. A
 * confirmed 60 command writes the edited entry back, repacks all three arrays into mDeviceInfo and
 * reloads them.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.common.GlobalWheelData;
import com.peldato.iget.ui.view.CTDSwitch;
import com.peldato.iget.ui.view.CTDWheelView;
import com.peldato.iget.utils.CTDUtils;
import com.peldato.iget.utils.SendSmsListener;

import java.util.ArrayList;
import java.util.Arrays;

public class ZonePropertyActivity extends BaseTilteActivity {

	private CTDWheelView mZoneNoWheel;
	private Button mZoneAbilityBtn;
	private CTDWheelView mZonePropertyWheel1;
	private CTDWheelView mZonePropertyWheel2;
	private CTDWheelView mZonePropertyWheel3;
	private Button mZonePropertyBtn;
	private CTDSwitch mArmSwitch;
	private CTDSwitch mDisarmSwitch;
	private CTDSwitch mHomeArmSwitch;
	private CTDSwitch mSilentSwitch;

	/**
	 * Labels for the zone type wheel, read from the zone_type_group string array.
	 */
	private ArrayList<String> mZoneName;

	/**
	 * Per-zone values, indexed by zone position, each of length ZONE_NO.size(). They stay null
	 * unless initPropertyData runs with device info.
	 */
	private int[] mWheelTypes;
	private int[] mWheelTimes;
	private boolean[] isSilents;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_property);
		mZoneName = new ArrayList<>(
				Arrays.asList(getResources().getStringArray(R.array.zone_type_group)));
		
		initView();
		initAbilityData();
		initPropertyData();
	}
	
	private void initView(){
		mZoneNoWheel = findViewById(R.id.zone_ability_wheel);
		mZoneNoWheel.setItems(GlobalWheelData.ZONE_NO);
		
		mZonePropertyWheel1 = findViewById(R.id.zone_property_1);
		mZonePropertyWheel1.setItems(GlobalWheelData.ZONE_NO);
		mZonePropertyWheel2 = findViewById(R.id.zone_property_2);
		mZonePropertyWheel2.setItems(mZoneName);
		mZonePropertyWheel2.setLineWidth(10);
		mZonePropertyWheel3 = findViewById(R.id.zone_property_3);
		mZonePropertyWheel3.setItems(GlobalWheelData.ZONE_SIREN_TIME);
		
		// Reads the arrays at selectedIndex minus one. If device info was missing, the arrays are
		// null, so this throws NullPointerException.
		mZonePropertyWheel1.setOnWheelViewListener((selectedIndex, item) -> {
			mZonePropertyWheel2.setSeletion(mWheelTypes[selectedIndex - 1]);
			mZonePropertyWheel3.setSeletion(mWheelTimes[selectedIndex - 1]);
			mSilentSwitch.setChecked(isSilents[selectedIndex - 1]);
		});
		
		mZoneAbilityBtn = findViewById(R.id.zone_ability_btn);
		mZoneAbilityBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				sendMessageAbility();				
			}
		});
		//短信发送防区形式设置
		mZonePropertyBtn = findViewById(R.id.zone_property_btn);
		mZonePropertyBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendMessageProperty();
			}
		});
		
		mArmSwitch = findViewById(R.id.arm_switch);
		mDisarmSwitch = findViewById(R.id.home_arm_switch);
		mHomeArmSwitch = findViewById(R.id.disarm_switch);
		mSilentSwitch = findViewById(R.id.delay_alarm_switch);
		
		setTitleTextResId(R.string.title_device_zone_property);
	}
	
	private void initAbilityData(){
		if (mDeviceInfo == null) {
			return;
		}
		
		// The record order is zone#arm#homeArm#disarm, the same order sendMessageAbility saves.
		// Index 1 feeds mArmSwitch, index 2 feeds mHomeArmSwitch and index 3 feeds mDisarmSwitch.
		String[] abilityArray = mDeviceInfo.getDvZoneAbility().split("#");
		
		mZoneNoWheel.setSeletion(GlobalWheelData.ZONE_NO.indexOf(abilityArray[0]));
		mArmSwitch.setChecked(CTDUtils.intToBoolean(Integer.parseInt(abilityArray[1])));
		mDisarmSwitch.setChecked(CTDUtils.intToBoolean(Integer.parseInt(abilityArray[3])));
		mHomeArmSwitch.setChecked(CTDUtils.intToBoolean(Integer.parseInt(abilityArray[2])));
		
	}
	
	private void initPropertyData(){
		if (mDeviceInfo == null) {
			return;
		}
		
		mWheelTypes = unzipType(mDeviceInfo.getMWheelTypes());
		isSilents = unzipIsSilent(mDeviceInfo.getIsSilents());
		mWheelTimes = unzipTime(mDeviceInfo.getMWheelTimes());
		
		
		// Re-applies the current zone selection, then shows that zone's type, time and silent
		// flag. All three use the wheel's selected index directly as the array index.
		mZonePropertyWheel1.setSeletion(mZonePropertyWheel1.getSeletedIndex());
		mZonePropertyWheel2.setSeletion(mWheelTypes[mZonePropertyWheel1.getSeletedIndex()]);
		mZonePropertyWheel3.setSeletion(mWheelTimes[mZonePropertyWheel1.getSeletedIndex()]);
		mSilentSwitch.setChecked(isSilents[mZonePropertyWheel1.getSeletedIndex()]);
	}

	private void sendMessageAbility() {
		showDialog("61*" +GlobalWheelData.ZONE_NO.get(mZoneNoWheel.getSeletedIndex()) 
				+ "*" + CTDUtils.getSwitchInt(mArmSwitch.isChecked())
			    +"*"+ CTDUtils.getSwitchInt(mHomeArmSwitch.isChecked())
			    +"*"+ CTDUtils.getSwitchInt(mDisarmSwitch.isChecked()) +"#"
				,new SendSmsListener() {
					@Override
					public void sentConfirmMessage() {
						
						String s = GlobalWheelData.ZONE_NO.get(mZoneNoWheel.getSeletedIndex()) + "#"
								+ CTDUtils.getSwitchInt(mArmSwitch.isChecked()) + "#" +
								CTDUtils.getSwitchInt(mHomeArmSwitch.isChecked()) + "#" + CTDUtils.getSwitchInt(mDisarmSwitch.isChecked());
						
						mDeviceInfo.setDvZoneAbility(s);
						initAbilityData();
					}
				});
	}
	
	private void sendMessageProperty(){
		// The zone and type are sent one-based and zero-padded, the time as its index and the
		// silent switch as the value from getSwitchInt. For example, zone index 2, type index 0,
		// time index 3 and a switch value of 1 give 60*03*01*3*1#.
		showDialog(String.format("60*%02d*%02d*%d*%d#", (mZonePropertyWheel1.getSeletedIndex() + 1),
				(mZonePropertyWheel2.getSeletedIndex() + 1),mZonePropertyWheel3.getSeletedIndex(),
				 CTDUtils.getSwitchInt(mSilentSwitch.isChecked())),
				new SendSmsListener() {
					

					@Override
					public void sentConfirmMessage() {
						// Only the selected zone's entries change. The other zones keep their
						// loaded values when all three arrays are repacked.
						mWheelTypes[mZonePropertyWheel1.getSeletedIndex()] = mZonePropertyWheel2.getSeletedIndex();
						mWheelTimes[mZonePropertyWheel1.getSeletedIndex()] = mZonePropertyWheel3.getSeletedIndex();
						isSilents[mZonePropertyWheel1.getSeletedIndex()] = mSilentSwitch.isChecked();
						
						mDeviceInfo.setMWheelTypes(zipType(mWheelTypes));
						// Times use the same comma format as types, which unzipTime reads back.
						mDeviceInfo.setMWheelTimes(zipType(mWheelTimes));
						mDeviceInfo.setIsSilents(zipIsSilent(isSilents));

						initPropertyData();
					}
				});
	}
	
	/**
	 * Joins the values with commas and no trailing comma, so {2,0,5} gives "2,0,5". Null or empty
	 * input gives "".
	 */
	private String zipType(int[] types){
		
		StringBuilder sb = new StringBuilder();
		if (types == null || types.length <= 0) {
			return sb.toString();
		}
		for (int i = 0; i < types.length; i++) {
			if (i < types.length - 1) {
				sb.append(types[i] + ",");
			}else
				sb.append(types[i]);
		}
		
		return sb.toString(); 
	}
	
	// Packs the flags into a bit mask, zone 0 in the lowest bit
	private int zipIsSilent(boolean[] types){
		int total = 0;
		// Walks from the last zone down, adding each flag and then shifting left, except after
		// zone 0. For example, {true,false,true} goes 1, then 10, then 101, giving 5. Flags beyond
		// 31 zones would be pushed off the int.
		for (int i = types.length - 1; i >= 0; i--) {
			int isSilent = types[i] ? 1 : 0;
			total += isSilent;
			if (i != 0) {
				total = total << 1;
			}
		}
		
		return total;
	}
	
	private int[] unzipType(String typeString){
		
		// Null, blank or one-character input gives zero for every zone. Otherwise the string must
		// hold at least ZONE_NO.size() numbers, or the split array is too short and indexing it
		// throws ArrayIndexOutOfBoundsException. Extra numbers are ignored.
		int[] types = new int[GlobalWheelData.ZONE_NO.size()];
		
		if (typeString == null || typeString.length() <= 1) {
			for (int i = 0; i < types.length; i++) {
				types[i] = 0;
			}
			return types;
		}
		
		for (int i = 0; i < types.length; i++) {
			types[i] = Integer.parseInt(typeString.split(",")[i]);
		}
		
		return types;
	}
	
	private int[] unzipTime(String typeString){
		
		int[] types = new int[GlobalWheelData.ZONE_NO.size()];
		
		// Same parsing as unzipType, except missing data gives every zone time index 1.
		if (typeString == null || typeString.length() <= 1) {
			for (int i = 0; i < types.length; i++) {
				types[i] = 1;
			}
			return types;
		}
		
		for (int i = 0; i < types.length; i++) {
			types[i] = Integer.parseInt(typeString.split(",")[i]);
		}
		
		return types;
	}

	private boolean[] unzipIsSilent(int res){
		boolean[] isSilents = new boolean[GlobalWheelData.ZONE_NO.size()];
		// Reads one bit per zone, starting from the lowest, which reverses zipIsSilent. For
		// example, 5 with three zones gives {true,false,true}.
		for (int i = 0; i < isSilents.length; i++) {
			isSilents[i] = (res & 1) == 1;
			res = res >> 1;
		}
		
		return isSilents;
	}
}
