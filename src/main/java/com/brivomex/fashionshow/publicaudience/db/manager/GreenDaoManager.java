/*
 * Keeps one process-wide greenDAO DaoSession on the database file fashionshow.db. The synchronized
 * singleton holds the session, and init builds it only on the first call. getSession falls back to
 * init with the application instance when no session exists yet.
 */
package com.brivomex.fashionshow.publicaudience.db.manager;

import android.content.Context;

import com.brivomex.fashionshow.baselib.BaseApp;
import com.brivomex.fashionshow.publicaudience.db.gen.DaoMaster;
import com.brivomex.fashionshow.publicaudience.db.gen.DaoSession;

public class GreenDaoManager {

    private static final String DB_NAME = "fashionshow.db";
    private static GreenDaoManager sInstance;
    private DaoSession mDaoSession;

    private GreenDaoManager() {
    }

    public static synchronized GreenDaoManager getInstance() {
        if (sInstance == null) {
            sInstance = new GreenDaoManager();
        }
        return sInstance;
    }

    /**
     * Both the check and the creation sit inside this synchronized method, so racing callers open
     * the database only once; the application context keeps the helper from holding an Activity.
     */
    public synchronized void init(Context context) {
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    /**
     * This method is not synchronized, but init checks the field again under the lock, so a late
     * duplicate call does nothing.
     */
    public DaoSession getSession() {
        if (mDaoSession == null) {
            init(BaseApp.getInstance());
        }
        return mDaoSession;
    }
}
