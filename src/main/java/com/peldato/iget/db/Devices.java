package com.peldato.iget.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*
 * 实体，数据库字段。
 */
@Entity
public class Devices implements Parcelable{



    /**
     * @Id 表示当前字段为数据表自动增长的id
     */
    @Id(autoincrement = true)
    private Long id;
    private String dvName;
    private String dvPw;
    public String dvPhone;
    private int dvState = 1;
    private boolean dv_All_VOICE_IS_CHECKED=false;
    private boolean dv_ARM_DISMAR_IS_CHECKED=true;
    private boolean dv_SIREN_ARM_IS_CHECKED=true;
    private boolean dv_SMS_ARM_IS_CHECKED=false;
    private boolean dv_REMOTE_CONTROL_IS_CHECKED=true;
    private boolean dv_POWER_ON_OFF_IS_CHECKED=false;
    private boolean dv_LOW_POWER_IS_CHECKED=true;
    private boolean dv_TAMPER_ALARM_IS_CHECKED=true;
    private boolean dv_WIRELESS_RF_SWITCH_IS_CHECKED=true;
    private String phoneNum1,phoneNum2,phoneNum3,phoneNum4,phoneNum5,phoneNum6,smsNum1,smsNum2,smsNum3;
    private String mWheelTypes;
    private String mWheelTimes;
    private int isSilents = 0;
    private String dvZoneAbility = "00#1#0#0";
    private String dvTime = "18#01#01#00#00";
    private String dvArmTime = "00#00";
    private String dvDisarmTime = "00#00";
    private String rfCode = "1234";
    private int dvArmDelay =40;
    private int dvAlarmDelay= 60;
    private int dvSirenTime =3;
    private int language =1;


    public Devices() {
    }

    @Generated(hash = 2129870204)
    public Devices(Long id, String dvName, String dvPw, String dvPhone,
                   int dvState, boolean dv_All_VOICE_IS_CHECKED, boolean dv_ARM_DISMAR_IS_CHECKED,
                   boolean dv_SIREN_ARM_IS_CHECKED, boolean dv_SMS_ARM_IS_CHECKED,
                   boolean dv_REMOTE_CONTROL_IS_CHECKED, boolean dv_POWER_ON_OFF_IS_CHECKED,
                   boolean dv_LOW_POWER_IS_CHECKED, boolean dv_TAMPER_ALARM_IS_CHECKED,
                   boolean dv_WIRELESS_RF_SWITCH_IS_CHECKED, String phoneNum1, String phoneNum2,
                   String phoneNum3, String phoneNum4, String phoneNum5, String phoneNum6,
                   String smsNum1, String smsNum2, String smsNum3, String mWheelTypes,
                   String mWheelTimes, int isSilents, String dvZoneAbility, String dvTime,
                   String dvArmTime, String dvDisarmTime, String rfCode, int dvArmDelay,
                   int dvAlarmDelay, int dvSirenTime, int language) {
        this.id = id;
        this.dvName = dvName;
        this.dvPw = dvPw;
        this.dvPhone = dvPhone;
        this.dvState = dvState;
        this.dv_All_VOICE_IS_CHECKED = dv_All_VOICE_IS_CHECKED;
        this.dv_ARM_DISMAR_IS_CHECKED = dv_ARM_DISMAR_IS_CHECKED;
        this.dv_SIREN_ARM_IS_CHECKED = dv_SIREN_ARM_IS_CHECKED;
        this.dv_SMS_ARM_IS_CHECKED = dv_SMS_ARM_IS_CHECKED;
        this.dv_REMOTE_CONTROL_IS_CHECKED = dv_REMOTE_CONTROL_IS_CHECKED;
        this.dv_POWER_ON_OFF_IS_CHECKED = dv_POWER_ON_OFF_IS_CHECKED;
        this.dv_LOW_POWER_IS_CHECKED = dv_LOW_POWER_IS_CHECKED;
        this.dv_TAMPER_ALARM_IS_CHECKED = dv_TAMPER_ALARM_IS_CHECKED;
        this.dv_WIRELESS_RF_SWITCH_IS_CHECKED = dv_WIRELESS_RF_SWITCH_IS_CHECKED;
        this.phoneNum1 = phoneNum1;
        this.phoneNum2 = phoneNum2;
        this.phoneNum3 = phoneNum3;
        this.phoneNum4 = phoneNum4;
        this.phoneNum5 = phoneNum5;
        this.phoneNum6 = phoneNum6;
        this.smsNum1 = smsNum1;
        this.smsNum2 = smsNum2;
        this.smsNum3 = smsNum3;
        this.mWheelTypes = mWheelTypes;
        this.mWheelTimes = mWheelTimes;
        this.isSilents = isSilents;
        this.dvZoneAbility = dvZoneAbility;
        this.dvTime = dvTime;
        this.dvArmTime = dvArmTime;
        this.dvDisarmTime = dvDisarmTime;
        this.rfCode = rfCode;
        this.dvArmDelay = dvArmDelay;
        this.dvAlarmDelay = dvAlarmDelay;
        this.dvSirenTime = dvSirenTime;
        this.language = language;
    }

    protected Devices(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        dvName = in.readString();
        dvPw = in.readString();
        dvPhone = in.readString();
        dvState = in.readInt();
        dv_All_VOICE_IS_CHECKED = in.readByte() != 0;
        dv_ARM_DISMAR_IS_CHECKED = in.readByte() != 0;
        dv_SIREN_ARM_IS_CHECKED = in.readByte() != 0;
        dv_SMS_ARM_IS_CHECKED = in.readByte() != 0;
        dv_REMOTE_CONTROL_IS_CHECKED = in.readByte() != 0;
        dv_POWER_ON_OFF_IS_CHECKED = in.readByte() != 0;
        dv_LOW_POWER_IS_CHECKED = in.readByte() != 0;
        dv_TAMPER_ALARM_IS_CHECKED = in.readByte() != 0;
        dv_WIRELESS_RF_SWITCH_IS_CHECKED = in.readByte() != 0;
        phoneNum1 = in.readString();
        phoneNum2 = in.readString();
        phoneNum3 = in.readString();
        phoneNum4 = in.readString();
        phoneNum5 = in.readString();
        phoneNum6 = in.readString();
        smsNum1 = in.readString();
        smsNum2 = in.readString();
        smsNum3 = in.readString();
        mWheelTypes = in.readString();
        mWheelTimes = in.readString();
        isSilents = in.readInt();
        dvZoneAbility = in.readString();
        dvTime = in.readString();
        dvArmTime = in.readString();
        dvDisarmTime = in.readString();
        rfCode = in.readString();
        dvArmDelay = in.readInt();
        dvAlarmDelay = in.readInt();
        dvSirenTime = in.readInt();
        language = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(dvName);
        dest.writeString(dvPw);
        dest.writeString(dvPhone);
        dest.writeInt(dvState);
        dest.writeByte((byte) (dv_All_VOICE_IS_CHECKED ? 1 : 0));
        dest.writeByte((byte) (dv_ARM_DISMAR_IS_CHECKED ? 1 : 0));
        dest.writeByte((byte) (dv_SIREN_ARM_IS_CHECKED ? 1 : 0));
        dest.writeByte((byte) (dv_SMS_ARM_IS_CHECKED ? 1 : 0));
        dest.writeByte((byte) (dv_REMOTE_CONTROL_IS_CHECKED ? 1 : 0));
        dest.writeByte((byte) (dv_POWER_ON_OFF_IS_CHECKED ? 1 : 0));
        dest.writeByte((byte) (dv_LOW_POWER_IS_CHECKED ? 1 : 0));
        dest.writeByte((byte) (dv_TAMPER_ALARM_IS_CHECKED ? 1 : 0));
        dest.writeByte((byte) (dv_WIRELESS_RF_SWITCH_IS_CHECKED ? 1 : 0));
        dest.writeString(phoneNum1);
        dest.writeString(phoneNum2);
        dest.writeString(phoneNum3);
        dest.writeString(phoneNum4);
        dest.writeString(phoneNum5);
        dest.writeString(phoneNum6);
        dest.writeString(smsNum1);
        dest.writeString(smsNum2);
        dest.writeString(smsNum3);
        dest.writeString(mWheelTypes);
        dest.writeString(mWheelTimes);
        dest.writeInt(isSilents);
        dest.writeString(dvZoneAbility);
        dest.writeString(dvTime);
        dest.writeString(dvArmTime);
        dest.writeString(dvDisarmTime);
        dest.writeString(rfCode);
        dest.writeInt(dvArmDelay);
        dest.writeInt(dvAlarmDelay);
        dest.writeInt(dvSirenTime);
        dest.writeInt(language);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Devices> CREATOR = new Creator<Devices>() {
        @Override
        public Devices createFromParcel(Parcel in) {
            return new Devices(in);
        }

        @Override
        public Devices[] newArray(int size) {
            return new Devices[size];
        }
    };

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDvName() {
        return this.dvName;
    }

    public void setDvName(String dvName) {
        this.dvName = dvName;
    }

    public String getDvPw() {
        return this.dvPw;
    }

    public void setDvPw(String dvPw) {
        this.dvPw = dvPw;
    }

    public String getDvPhone() {
        return this.dvPhone;
    }

    public void setDvPhone(String dvPhone) {
        this.dvPhone = dvPhone;
    }

    public int getDvState() {
        return this.dvState;
    }

    public void setDvState(int dvState) {
        this.dvState = dvState;
    }

    public boolean getDv_All_VOICE_IS_CHECKED() {
        return this.dv_All_VOICE_IS_CHECKED;
    }

    public void setDv_All_VOICE_IS_CHECKED(boolean dv_All_VOICE_IS_CHECKED) {
        this.dv_All_VOICE_IS_CHECKED = dv_All_VOICE_IS_CHECKED;
    }

    public boolean getDv_ARM_DISMAR_IS_CHECKED() {
        return this.dv_ARM_DISMAR_IS_CHECKED;
    }

    public void setDv_ARM_DISMAR_IS_CHECKED(boolean dv_ARM_DISMAR_IS_CHECKED) {
        this.dv_ARM_DISMAR_IS_CHECKED = dv_ARM_DISMAR_IS_CHECKED;
    }

    public boolean getDv_SIREN_ARM_IS_CHECKED() {
        return this.dv_SIREN_ARM_IS_CHECKED;
    }

    public void setDv_SIREN_ARM_IS_CHECKED(boolean dv_SIREN_ARM_IS_CHECKED) {
        this.dv_SIREN_ARM_IS_CHECKED = dv_SIREN_ARM_IS_CHECKED;
    }

    public boolean getDv_SMS_ARM_IS_CHECKED() {
        return this.dv_SMS_ARM_IS_CHECKED;
    }

    public void setDv_SMS_ARM_IS_CHECKED(boolean dv_SMS_ARM_IS_CHECKED) {
        this.dv_SMS_ARM_IS_CHECKED = dv_SMS_ARM_IS_CHECKED;
    }

    public boolean getDv_REMOTE_CONTROL_IS_CHECKED() {
        return this.dv_REMOTE_CONTROL_IS_CHECKED;
    }

    public void setDv_REMOTE_CONTROL_IS_CHECKED(boolean dv_REMOTE_CONTROL_IS_CHECKED) {
        this.dv_REMOTE_CONTROL_IS_CHECKED = dv_REMOTE_CONTROL_IS_CHECKED;
    }

    public boolean getDv_POWER_ON_OFF_IS_CHECKED() {
        return this.dv_POWER_ON_OFF_IS_CHECKED;
    }

    public void setDv_POWER_ON_OFF_IS_CHECKED(boolean dv_POWER_ON_OFF_IS_CHECKED) {
        this.dv_POWER_ON_OFF_IS_CHECKED = dv_POWER_ON_OFF_IS_CHECKED;
    }

    public boolean getDv_LOW_POWER_IS_CHECKED() {
        return this.dv_LOW_POWER_IS_CHECKED;
    }

    public void setDv_LOW_POWER_IS_CHECKED(boolean dv_LOW_POWER_IS_CHECKED) {
        this.dv_LOW_POWER_IS_CHECKED = dv_LOW_POWER_IS_CHECKED;
    }

    public boolean getDv_TAMPER_ALARM_IS_CHECKED() {
        return this.dv_TAMPER_ALARM_IS_CHECKED;
    }

    public void setDv_TAMPER_ALARM_IS_CHECKED(boolean dv_TAMPER_ALARM_IS_CHECKED) {
        this.dv_TAMPER_ALARM_IS_CHECKED = dv_TAMPER_ALARM_IS_CHECKED;
    }

    public boolean getDv_WIRELESS_RF_SWITCH_IS_CHECKED() {
        return this.dv_WIRELESS_RF_SWITCH_IS_CHECKED;
    }

    public void setDv_WIRELESS_RF_SWITCH_IS_CHECKED(boolean dv_WIRELESS_RF_SWITCH_IS_CHECKED) {
        this.dv_WIRELESS_RF_SWITCH_IS_CHECKED = dv_WIRELESS_RF_SWITCH_IS_CHECKED;
    }

    public String getPhoneNum1() {
        return this.phoneNum1;
    }

    public void setPhoneNum1(String phoneNum1) {
        this.phoneNum1 = phoneNum1;
    }

    public String getPhoneNum2() {
        return this.phoneNum2;
    }

    public void setPhoneNum2(String phoneNum2) {
        this.phoneNum2 = phoneNum2;
    }

    public String getPhoneNum3() {
        return this.phoneNum3;
    }

    public void setPhoneNum3(String phoneNum3) {
        this.phoneNum3 = phoneNum3;
    }

    public String getPhoneNum4() {
        return this.phoneNum4;
    }

    public void setPhoneNum4(String phoneNum4) {
        this.phoneNum4 = phoneNum4;
    }

    public String getPhoneNum5() {
        return this.phoneNum5;
    }

    public void setPhoneNum5(String phoneNum5) {
        this.phoneNum5 = phoneNum5;
    }

    public String getPhoneNum6() {
        return this.phoneNum6;
    }

    public void setPhoneNum6(String phoneNum6) {
        this.phoneNum6 = phoneNum6;
    }

    public String getSmsNum1() {
        return this.smsNum1;
    }

    public void setSmsNum1(String smsNum1) {
        this.smsNum1 = smsNum1;
    }

    public String getSmsNum2() {
        return this.smsNum2;
    }

    public void setSmsNum2(String smsNum2) {
        this.smsNum2 = smsNum2;
    }

    public String getSmsNum3() {
        return this.smsNum3;
    }

    public void setSmsNum3(String smsNum3) {
        this.smsNum3 = smsNum3;
    }

    public String getMWheelTypes() {
        return this.mWheelTypes;
    }

    public void setMWheelTypes(String mWheelTypes) {
        this.mWheelTypes = mWheelTypes;
    }

    public String getMWheelTimes() {
        return this.mWheelTimes;
    }

    public void setMWheelTimes(String mWheelTimes) {
        this.mWheelTimes = mWheelTimes;
    }

    public int getIsSilents() {
        return this.isSilents;
    }

    public void setIsSilents(int isSilents) {
        this.isSilents = isSilents;
    }

    public String getDvZoneAbility() {
        return this.dvZoneAbility;
    }

    public void setDvZoneAbility(String dvZoneAbility) {
        this.dvZoneAbility = dvZoneAbility;
    }

    public String getDvTime() {
        return this.dvTime;
    }

    public void setDvTime(String dvTime) {
        this.dvTime = dvTime;
    }

    public String getDvArmTime() {
        return this.dvArmTime;
    }

    public void setDvArmTime(String dvArmTime) {
        this.dvArmTime = dvArmTime;
    }

    public String getDvDisarmTime() {
        return this.dvDisarmTime;
    }

    public void setDvDisarmTime(String dvDisarmTime) {
        this.dvDisarmTime = dvDisarmTime;
    }

    public String getRfCode() {
        return this.rfCode;
    }

    public void setRfCode(String rfCode) {
        this.rfCode = rfCode;
    }

    public int getDvArmDelay() {
        return this.dvArmDelay;
    }

    public void setDvArmDelay(int dvArmDelay) {
        this.dvArmDelay = dvArmDelay;
    }

    public int getDvAlarmDelay() {
        return this.dvAlarmDelay;
    }

    public void setDvAlarmDelay(int dvAlarmDelay) {
        this.dvAlarmDelay = dvAlarmDelay;
    }

    public int getDvSirenTime() {
        return this.dvSirenTime;
    }

    public void setDvSirenTime(int dvSirenTime) {
        this.dvSirenTime = dvSirenTime;
    }

    public int getLanguage() {
        return this.language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
   
}
