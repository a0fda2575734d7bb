/*
 * Lazily opens the iget_alarm.db database through greenDAO's DevOpenHelper and returns one shared
 * DaoSession to every caller of getSession.
 */
package com.peldato.iget.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

public class DaoFactory {
    /**
     * Held for the app's lifetime, so every caller shares one helper and one open database.
     */
    private static volatile DaoSession daoSession;
    public static final String DATABASE_NAME = "iget_alarm.db";

    public static DaoSession getSession(Context context){
        if (daoSession == null) {
            synchronized (DaoFactory.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from opening the database twice.
                if (daoSession == null) {
                    // Using the application context keeps the helper from holding on to a
                    // short-lived caller context.
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DATABASE_NAME);
                    Database db = helper.getWritableDb();
                    DaoMaster daoMaster = new DaoMaster(db);
                    daoSession = daoMaster.newSession();
                }
            }
        }
        return daoSession;
    }
}
