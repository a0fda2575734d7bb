/*
 * Maps Devices objects to and from rows of the SQLite table DEVICES by extending greenDAO's
 * AbstractDao, which calls bindValues to copy an entity's 35 fields into an insert or update
 * statement, readEntity to build or refill an entity from a cursor row, and updateKeyAfterInsert
 * to store the row id SQLite assigned. Every member depends on one shared column order: a field's
 * Properties ordinal, its position in the CREATE TABLE list, its cursor position (offset +
 * ordinal) and its statement bind index (ordinal + 1) must all agree. Booleans are stored as
 * INTEGER 1 or 0, nullable text columns store Java null as SQL NULL, and the Long id is the
 * INTEGER PRIMARY KEY.
 */
package com.peldato.iget.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICES".
*/
public class DevicesDao extends AbstractDao<Devices, Long> {

    /**
     * Table name handed to the base class; createTable and dropTable write the same name as a
     * quoted literal, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DEVICES";

    /**
     * Properties of entity Devices.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. The Java property id maps to column _id, and its
         * ordinal 0 is the cursor position that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DvName = new Property(1, String.class, "dvName", false, "DV_NAME");
        public final static Property DvPw = new Property(2, String.class, "dvPw", false, "DV_PW");
        public final static Property DvPhone = new Property(3, String.class, "dvPhone", false, "DV_PHONE");
        public final static Property DvState = new Property(4, int.class, "dvState", false, "DV_STATE");
        /**
         * These column names contain doubled underscores; for example, property
         * dv_All_VOICE_IS_CHECKED maps to column DV__ALL__VOICE__IS__CHECKED. Queries built from
         * these Property objects use the column string exactly as written, so it must match
         * createTable character for character.
         */
        public final static Property Dv_All_VOICE_IS_CHECKED = new Property(5, boolean.class, "dv_All_VOICE_IS_CHECKED", false, "DV__ALL__VOICE__IS__CHECKED");
        public final static Property Dv_ARM_DISMAR_IS_CHECKED = new Property(6, boolean.class, "dv_ARM_DISMAR_IS_CHECKED", false, "DV__ARM__DISMAR__IS__CHECKED");
        public final static Property Dv_SIREN_ARM_IS_CHECKED = new Property(7, boolean.class, "dv_SIREN_ARM_IS_CHECKED", false, "DV__SIREN__ARM__IS__CHECKED");
        public final static Property Dv_SMS_ARM_IS_CHECKED = new Property(8, boolean.class, "dv_SMS_ARM_IS_CHECKED", false, "DV__SMS__ARM__IS__CHECKED");
        public final static Property Dv_REMOTE_CONTROL_IS_CHECKED = new Property(9, boolean.class, "dv_REMOTE_CONTROL_IS_CHECKED", false, "DV__REMOTE__CONTROL__IS__CHECKED");
        public final static Property Dv_POWER_ON_OFF_IS_CHECKED = new Property(10, boolean.class, "dv_POWER_ON_OFF_IS_CHECKED", false, "DV__POWER__ON__OFF__IS__CHECKED");
        public final static Property Dv_LOW_POWER_IS_CHECKED = new Property(11, boolean.class, "dv_LOW_POWER_IS_CHECKED", false, "DV__LOW__POWER__IS__CHECKED");
        public final static Property Dv_TAMPER_ALARM_IS_CHECKED = new Property(12, boolean.class, "dv_TAMPER_ALARM_IS_CHECKED", false, "DV__TAMPER__ALARM__IS__CHECKED");
        public final static Property Dv_WIRELESS_RF_SWITCH_IS_CHECKED = new Property(13, boolean.class, "dv_WIRELESS_RF_SWITCH_IS_CHECKED", false, "DV__WIRELESS__RF__SWITCH__IS__CHECKED");
        /**
         * Ordinals 14 to 24 are nullable TEXT columns. The ordinal also fixes the statement
         * position: PhoneNum1, with ordinal 14, is bound at index 15 and read from offset + 14.
         */
        public final static Property PhoneNum1 = new Property(14, String.class, "phoneNum1", false, "PHONE_NUM1");
        public final static Property PhoneNum2 = new Property(15, String.class, "phoneNum2", false, "PHONE_NUM2");
        public final static Property PhoneNum3 = new Property(16, String.class, "phoneNum3", false, "PHONE_NUM3");
        public final static Property PhoneNum4 = new Property(17, String.class, "phoneNum4", false, "PHONE_NUM4");
        public final static Property PhoneNum5 = new Property(18, String.class, "phoneNum5", false, "PHONE_NUM5");
        public final static Property PhoneNum6 = new Property(19, String.class, "phoneNum6", false, "PHONE_NUM6");
        public final static Property SmsNum1 = new Property(20, String.class, "smsNum1", false, "SMS_NUM1");
        public final static Property SmsNum2 = new Property(21, String.class, "smsNum2", false, "SMS_NUM2");
        public final static Property SmsNum3 = new Property(22, String.class, "smsNum3", false, "SMS_NUM3");
        public final static Property MWheelTypes = new Property(23, String.class, "mWheelTypes", false, "M_WHEEL_TYPES");
        public final static Property MWheelTimes = new Property(24, String.class, "mWheelTimes", false, "M_WHEEL_TIMES");
        /**
         * Unlike the nullable text columns on either side of it, this int column is NOT NULL, so
         * it is bound and read with no null check.
         */
        public final static Property IsSilents = new Property(25, int.class, "isSilents", false, "IS_SILENTS");
        public final static Property DvZoneAbility = new Property(26, String.class, "dvZoneAbility", false, "DV_ZONE_ABILITY");
        public final static Property DvTime = new Property(27, String.class, "dvTime", false, "DV_TIME");
        public final static Property DvArmTime = new Property(28, String.class, "dvArmTime", false, "DV_ARM_TIME");
        public final static Property DvDisarmTime = new Property(29, String.class, "dvDisarmTime", false, "DV_DISARM_TIME");
        public final static Property RfCode = new Property(30, String.class, "rfCode", false, "RF_CODE");
        public final static Property DvArmDelay = new Property(31, int.class, "dvArmDelay", false, "DV_ARM_DELAY");
        public final static Property DvAlarmDelay = new Property(32, int.class, "dvAlarmDelay", false, "DV_ALARM_DELAY");
        public final static Property DvSirenTime = new Property(33, int.class, "dvSirenTime", false, "DV_SIREN_TIME");
        /**
         * Last ordinal, 34, which is bound at index 35, the final placeholder. A new column would
         * take ordinal 35 and has to be added in the same place in Properties, createTable, both
         * bindValues overloads and both readEntity methods.
         */
        public final static Property Language = new Property(34, int.class, "language", false, "LANGUAGE");
    }


    /**
     * Creates a DAO from configuration alone, with no session passed to the base class.
     */
    public DevicesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class together with the configuration.
     */
    public DevicesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "DEVICES", so
        // calling it on an existing table does nothing; with false, the prefix is empty and a
        // second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and the nullable TEXT columns accept NULL. DV_NAME, DV_PW, DV_PHONE, every
        // boolean column and every int column are NOT NULL, which is why the bind and read methods
        // skip null checks for those fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICES\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DV_NAME\" TEXT NOT NULL ," + // 1: dvName
                "\"DV_PW\" TEXT NOT NULL ," + // 2: dvPw
                "\"DV_PHONE\" TEXT NOT NULL ," + // 3: dvPhone
                "\"DV_STATE\" INTEGER NOT NULL ," + // 4: dvState
                "\"DV__ALL__VOICE__IS__CHECKED\" INTEGER NOT NULL ," + // 5: dv_All_VOICE_IS_CHECKED
                "\"DV__ARM__DISMAR__IS__CHECKED\" INTEGER NOT NULL ," + // 6: dv_ARM_DISMAR_IS_CHECKED
                "\"DV__SIREN__ARM__IS__CHECKED\" INTEGER NOT NULL ," + // 7: dv_SIREN_ARM_IS_CHECKED
                "\"DV__SMS__ARM__IS__CHECKED\" INTEGER NOT NULL ," + // 8: dv_SMS_ARM_IS_CHECKED
                "\"DV__REMOTE__CONTROL__IS__CHECKED\" INTEGER NOT NULL ," + // 9: dv_REMOTE_CONTROL_IS_CHECKED
                "\"DV__POWER__ON__OFF__IS__CHECKED\" INTEGER NOT NULL ," + // 10: dv_POWER_ON_OFF_IS_CHECKED
                "\"DV__LOW__POWER__IS__CHECKED\" INTEGER NOT NULL ," + // 11: dv_LOW_POWER_IS_CHECKED
                "\"DV__TAMPER__ALARM__IS__CHECKED\" INTEGER NOT NULL ," + // 12: dv_TAMPER_ALARM_IS_CHECKED
                "\"DV__WIRELESS__RF__SWITCH__IS__CHECKED\" INTEGER NOT NULL ," + // 13: dv_WIRELESS_RF_SWITCH_IS_CHECKED
                "\"PHONE_NUM1\" TEXT," + // 14: phoneNum1
                "\"PHONE_NUM2\" TEXT," + // 15: phoneNum2
                "\"PHONE_NUM3\" TEXT," + // 16: phoneNum3
                "\"PHONE_NUM4\" TEXT," + // 17: phoneNum4
                "\"PHONE_NUM5\" TEXT," + // 18: phoneNum5
                "\"PHONE_NUM6\" TEXT," + // 19: phoneNum6
                "\"SMS_NUM1\" TEXT," + // 20: smsNum1
                "\"SMS_NUM2\" TEXT," + // 21: smsNum2
                "\"SMS_NUM3\" TEXT," + // 22: smsNum3
                "\"M_WHEEL_TYPES\" TEXT," + // 23: mWheelTypes
                "\"M_WHEEL_TIMES\" TEXT," + // 24: mWheelTimes
                "\"IS_SILENTS\" INTEGER NOT NULL ," + // 25: isSilents
                "\"DV_ZONE_ABILITY\" TEXT," + // 26: dvZoneAbility
                "\"DV_TIME\" TEXT," + // 27: dvTime
                "\"DV_ARM_TIME\" TEXT," + // 28: dvArmTime
                "\"DV_DISARM_TIME\" TEXT," + // 29: dvDisarmTime
                "\"RF_CODE\" TEXT," + // 30: rfCode
                "\"DV_ARM_DELAY\" INTEGER NOT NULL ," + // 31: dvArmDelay
                "\"DV_ALARM_DELAY\" INTEGER NOT NULL ," + // 32: dvAlarmDelay
                "\"DV_SIREN_TIME\" INTEGER NOT NULL ," + // 33: dvSirenTime
                "\"LANGUAGE\" INTEGER NOT NULL );"); // 34: language
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, this runs DROP TABLE IF EXISTS "DEVICES" and does nothing when the
        // table is absent; with false, dropping a missing table raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICES\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's Database abstraction; the SQLiteStatement overload below must bind
     * the same values at the same indexes. Indexes are 1-based, so each value goes to its
     * Properties ordinal + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Devices entity) {
        // The base class can reuse one statement for many entities. Nullable fields are skipped
        // when null rather than bound, so clearing first resets every parameter to NULL; without
        // it, a null field would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null the first parameter stays NULL, and SQLite assigns the next rowid to the
        // INTEGER PRIMARY KEY; updateKeyAfterInsert then copies that rowid into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These three columns are NOT NULL and are bound with no null check, so callers must set
        // dvName, dvPw and dvPhone before inserting or updating.
        stmt.bindString(2, entity.getDvName());
        stmt.bindString(3, entity.getDvPw());
        stmt.bindString(4, entity.getDvPhone());
        stmt.bindLong(5, entity.getDvState());
        // Each boolean is stored as 1 for true and 0 for false; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(6, entity.getDv_All_VOICE_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(7, entity.getDv_ARM_DISMAR_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(8, entity.getDv_SIREN_ARM_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(9, entity.getDv_SMS_ARM_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(10, entity.getDv_REMOTE_CONTROL_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(11, entity.getDv_POWER_ON_OFF_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(12, entity.getDv_LOW_POWER_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(13, entity.getDv_TAMPER_ALARM_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(14, entity.getDv_WIRELESS_RF_SWITCH_IS_CHECKED() ? 1L: 0L);
 
        // Nullable text follows one pattern: bind only when non-null, and rely on clearBindings to
        // leave the parameter NULL otherwise. Reading back gives null again, because readEntity
        // checks isNull first.
        String phoneNum1 = entity.getPhoneNum1();
        if (phoneNum1 != null) {
            stmt.bindString(15, phoneNum1);
        }
 
        String phoneNum2 = entity.getPhoneNum2();
        if (phoneNum2 != null) {
            stmt.bindString(16, phoneNum2);
        }
 
        String phoneNum3 = entity.getPhoneNum3();
        if (phoneNum3 != null) {
            stmt.bindString(17, phoneNum3);
        }
 
        String phoneNum4 = entity.getPhoneNum4();
        if (phoneNum4 != null) {
            stmt.bindString(18, phoneNum4);
        }
 
        String phoneNum5 = entity.getPhoneNum5();
        if (phoneNum5 != null) {
            stmt.bindString(19, phoneNum5);
        }
 
        String phoneNum6 = entity.getPhoneNum6();
        if (phoneNum6 != null) {
            stmt.bindString(20, phoneNum6);
        }
 
        String smsNum1 = entity.getSmsNum1();
        if (smsNum1 != null) {
            stmt.bindString(21, smsNum1);
        }
 
        String smsNum2 = entity.getSmsNum2();
        if (smsNum2 != null) {
            stmt.bindString(22, smsNum2);
        }
 
        String smsNum3 = entity.getSmsNum3();
        if (smsNum3 != null) {
            stmt.bindString(23, smsNum3);
        }
 
        String mWheelTypes = entity.getMWheelTypes();
        if (mWheelTypes != null) {
            stmt.bindString(24, mWheelTypes);
        }
 
        String mWheelTimes = entity.getMWheelTimes();
        if (mWheelTimes != null) {
            stmt.bindString(25, mWheelTimes);
        }
        // isSilents sits between nullable strings but is a primitive int with a NOT NULL column,
        // so it is always bound; its index 26 is ordinal 25 + 1.
        stmt.bindLong(26, entity.getIsSilents());
 
        String dvZoneAbility = entity.getDvZoneAbility();
        if (dvZoneAbility != null) {
            stmt.bindString(27, dvZoneAbility);
        }
 
        String dvTime = entity.getDvTime();
        if (dvTime != null) {
            stmt.bindString(28, dvTime);
        }
 
        String dvArmTime = entity.getDvArmTime();
        if (dvArmTime != null) {
            stmt.bindString(29, dvArmTime);
        }
 
        String dvDisarmTime = entity.getDvDisarmTime();
        if (dvDisarmTime != null) {
            stmt.bindString(30, dvDisarmTime);
        }
 
        // rfCode, ordinal 30, is the last nullable text value and goes to index 31.
        String rfCode = entity.getRfCode();
        if (rfCode != null) {
            stmt.bindString(31, rfCode);
        }
        // The last four values are primitive ints for NOT NULL columns, bound unconditionally at
        // indexes 32 to 35.
        stmt.bindLong(32, entity.getDvArmDelay());
        stmt.bindLong(33, entity.getDvAlarmDelay());
        stmt.bindLong(34, entity.getDvSirenTime());
        stmt.bindLong(35, entity.getLanguage());
    }

    /**
     * Same binding as the Database overload, but against Android's SQLiteStatement directly. Any
     * change to order, index or null handling must be made in both overloads, or rows would differ
     * depending on which path the base class takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Devices entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // keep values from the previous entity in parameters that are skipped here.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getDvName());
        stmt.bindString(3, entity.getDvPw());
        stmt.bindString(4, entity.getDvPhone());
        stmt.bindLong(5, entity.getDvState());
        stmt.bindLong(6, entity.getDv_All_VOICE_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(7, entity.getDv_ARM_DISMAR_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(8, entity.getDv_SIREN_ARM_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(9, entity.getDv_SMS_ARM_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(10, entity.getDv_REMOTE_CONTROL_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(11, entity.getDv_POWER_ON_OFF_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(12, entity.getDv_LOW_POWER_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(13, entity.getDv_TAMPER_ALARM_IS_CHECKED() ? 1L: 0L);
        stmt.bindLong(14, entity.getDv_WIRELESS_RF_SWITCH_IS_CHECKED() ? 1L: 0L);
 
        String phoneNum1 = entity.getPhoneNum1();
        if (phoneNum1 != null) {
            stmt.bindString(15, phoneNum1);
        }
 
        String phoneNum2 = entity.getPhoneNum2();
        if (phoneNum2 != null) {
            stmt.bindString(16, phoneNum2);
        }
 
        String phoneNum3 = entity.getPhoneNum3();
        if (phoneNum3 != null) {
            stmt.bindString(17, phoneNum3);
        }
 
        String phoneNum4 = entity.getPhoneNum4();
        if (phoneNum4 != null) {
            stmt.bindString(18, phoneNum4);
        }
 
        String phoneNum5 = entity.getPhoneNum5();
        if (phoneNum5 != null) {
            stmt.bindString(19, phoneNum5);
        }
 
        String phoneNum6 = entity.getPhoneNum6();
        if (phoneNum6 != null) {
            stmt.bindString(20, phoneNum6);
        }
 
        String smsNum1 = entity.getSmsNum1();
        if (smsNum1 != null) {
            stmt.bindString(21, smsNum1);
        }
 
        String smsNum2 = entity.getSmsNum2();
        if (smsNum2 != null) {
            stmt.bindString(22, smsNum2);
        }
 
        String smsNum3 = entity.getSmsNum3();
        if (smsNum3 != null) {
            stmt.bindString(23, smsNum3);
        }
 
        String mWheelTypes = entity.getMWheelTypes();
        if (mWheelTypes != null) {
            stmt.bindString(24, mWheelTypes);
        }
 
        String mWheelTimes = entity.getMWheelTimes();
        if (mWheelTimes != null) {
            stmt.bindString(25, mWheelTimes);
        }
        stmt.bindLong(26, entity.getIsSilents());
 
        String dvZoneAbility = entity.getDvZoneAbility();
        if (dvZoneAbility != null) {
            stmt.bindString(27, dvZoneAbility);
        }
 
        String dvTime = entity.getDvTime();
        if (dvTime != null) {
            stmt.bindString(28, dvTime);
        }
 
        String dvArmTime = entity.getDvArmTime();
        if (dvArmTime != null) {
            stmt.bindString(29, dvArmTime);
        }
 
        String dvDisarmTime = entity.getDvDisarmTime();
        if (dvDisarmTime != null) {
            stmt.bindString(30, dvDisarmTime);
        }
 
        String rfCode = entity.getRfCode();
        if (rfCode != null) {
            stmt.bindString(31, rfCode);
        }
        stmt.bindLong(32, entity.getDvArmDelay());
        stmt.bindLong(33, entity.getDvAlarmDelay());
        stmt.bindLong(34, entity.getDvSirenTime());
        stmt.bindLong(35, entity.getLanguage());
    }

    /**
     * Reads only the primary key, letting the base class look up an entity by id without building
     * it. The offset lets the DEVICES columns start partway through a wider result row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id becomes a null Long instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Devices from the 35 columns that begin at offset. For example, if a query puts
     * five columns from another table first, offset is 5 and dvName is read from column 6 (offset
     * + 1).
     */
    @Override
    public Devices readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in Properties ordinal order. Nullable columns go
        // through isNull so SQL NULL becomes Java null, while NOT NULL text and int columns are
        // read directly.
        Devices entity = new Devices(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // dvName
            cursor.getString(offset + 2), // dvPw
            cursor.getString(offset + 3), // dvPhone
            cursor.getInt(offset + 4), // dvState
            cursor.getShort(offset + 5) != 0, // dv_All_VOICE_IS_CHECKED
            cursor.getShort(offset + 6) != 0, // dv_ARM_DISMAR_IS_CHECKED
            cursor.getShort(offset + 7) != 0, // dv_SIREN_ARM_IS_CHECKED
            cursor.getShort(offset + 8) != 0, // dv_SMS_ARM_IS_CHECKED
            cursor.getShort(offset + 9) != 0, // dv_REMOTE_CONTROL_IS_CHECKED
            cursor.getShort(offset + 10) != 0, // dv_POWER_ON_OFF_IS_CHECKED
            cursor.getShort(offset + 11) != 0, // dv_LOW_POWER_IS_CHECKED
            cursor.getShort(offset + 12) != 0, // dv_TAMPER_ALARM_IS_CHECKED
            cursor.getShort(offset + 13) != 0, // dv_WIRELESS_RF_SWITCH_IS_CHECKED
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // phoneNum1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // phoneNum2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // phoneNum3
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // phoneNum4
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // phoneNum5
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // phoneNum6
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // smsNum1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // smsNum2
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // smsNum3
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // mWheelTypes
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // mWheelTimes
            cursor.getInt(offset + 25), // isSilents
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // dvZoneAbility
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // dvTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dvArmTime
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // dvDisarmTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // rfCode
            cursor.getInt(offset + 31), // dvArmDelay
            cursor.getInt(offset + 32), // dvAlarmDelay
            cursor.getInt(offset + 33), // dvSirenTime
            cursor.getInt(offset + 34) // language
        );
        return entity;
    }
     
    /**
     * Fills an existing instance through its setters instead of allocating a new one, using the
     * same offset-plus-ordinal positions as the constructor path; both methods must stay in step
     * when a column changes.
     */
    @Override
    public void readEntity(Cursor cursor, Devices entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check here, because the schema declares DV_NAME, DV_PW and DV_PHONE NOT NULL.
        entity.setDvName(cursor.getString(offset + 1));
        entity.setDvPw(cursor.getString(offset + 2));
        entity.setDvPhone(cursor.getString(offset + 3));
        entity.setDvState(cursor.getInt(offset + 4));
        // Booleans are read as a short and compared with zero, so 0 gives false and any other
        // stored value, such as 1, gives true.
        entity.setDv_All_VOICE_IS_CHECKED(cursor.getShort(offset + 5) != 0);
        entity.setDv_ARM_DISMAR_IS_CHECKED(cursor.getShort(offset + 6) != 0);
        entity.setDv_SIREN_ARM_IS_CHECKED(cursor.getShort(offset + 7) != 0);
        entity.setDv_SMS_ARM_IS_CHECKED(cursor.getShort(offset + 8) != 0);
        entity.setDv_REMOTE_CONTROL_IS_CHECKED(cursor.getShort(offset + 9) != 0);
        entity.setDv_POWER_ON_OFF_IS_CHECKED(cursor.getShort(offset + 10) != 0);
        entity.setDv_LOW_POWER_IS_CHECKED(cursor.getShort(offset + 11) != 0);
        entity.setDv_TAMPER_ALARM_IS_CHECKED(cursor.getShort(offset + 12) != 0);
        entity.setDv_WIRELESS_RF_SWITCH_IS_CHECKED(cursor.getShort(offset + 13) != 0);
        entity.setPhoneNum1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPhoneNum2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPhoneNum3(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPhoneNum4(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPhoneNum5(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPhoneNum6(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSmsNum1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSmsNum2(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSmsNum3(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMWheelTypes(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMWheelTimes(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsSilents(cursor.getInt(offset + 25));
        entity.setDvZoneAbility(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDvTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDvArmTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDvDisarmTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRfCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDvArmDelay(cursor.getInt(offset + 31));
        entity.setDvAlarmDelay(cursor.getInt(offset + 32));
        entity.setDvSirenTime(cursor.getInt(offset + 33));
        entity.setLanguage(cursor.getInt(offset + 34));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned. It writes the rowid into the entity
     * so later updates and deletes find the row; for example, an entity inserted with a null id
     * receives the new rowid here, say 7, and getKey then returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(Devices entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null for it, so callers can ask for a key without checking
     * first.
     */
    @Override
    public Long getKey(Devices entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls entity.getId() directly and so needs a non-null entity. An entity
     * that has not yet been inserted, with a null id, reports false.
     */
    @Override
    public boolean hasKey(Devices entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that Devices instances may be modified in place, as
     * updateKeyAfterInsert does with setId and the three-argument readEntity does with every
     * setter.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
