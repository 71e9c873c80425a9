/*
 * Sets up the greenDAO database for three entity tables. It registers each table's DAO class so
 * that sessions can be opened over the shared config map, and it creates every table when the
 * database file is new. The development helper drops and recreates all tables whenever the stored
 * schema version differs from SCHEMA_VERSION. Sessions opened here use the master's database and
 * config.
 */
package com.brivomex.fashionshow.publicaudience.db.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DevOpenHelper wipe every table on the next open, because its
     * upgrade path keeps no rows.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        MainTabBarDao.createTable(db, ifNotExists);
        MainIndexFuncDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        MainTabBarDao.dropTable(db, ifExists);
        MainIndexFuncDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(MainTabBarDao.class);
        registerDaoClass(MainIndexFuncDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope caches loaded entities per session, so the same row read twice
        // within one session comes back as one object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
