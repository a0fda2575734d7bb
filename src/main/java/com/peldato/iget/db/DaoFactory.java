package com.peldato.iget.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import java.lang.ref.WeakReference;

public class DaoFactory {
    /**
     * Weak, so an unused session can be collected; the next call then opens a new one.
     */
    private static WeakReference<DaoSession> masterWeakReference;
    public static final String DATABASE_NAME = "iget_alarm.db";

    public static DaoSession getSession(Context context){
        if ((masterWeakReference == null || masterWeakReference.get() == null)) {
            synchronized (DaoFactory.class) {
                // Checked again under the lock so concurrent callers create only one session.
                if ((masterWeakReference == null || masterWeakReference.get() == null)) {
                    // Application context keeps the helper from holding an activity alive.
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DATABASE_NAME);
                    Database db = helper.getWritableDb();
                    DaoMaster daoMaster = new DaoMaster(db);
                    masterWeakReference = new WeakReference<DaoSession>(daoMaster.newSession());
                }
            }
        }
        return masterWeakReference.get();
    }
}
