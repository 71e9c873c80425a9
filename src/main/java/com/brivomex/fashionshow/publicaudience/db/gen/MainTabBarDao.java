/*
 * Maps MainTabBar objects to the five-column MAIN_TAB_BAR table through greenDAO, with every
 * column nullable TEXT and no primary key. The column order fixed in Properties is used by
 * createTable, by bindValues for statement slots and by both readEntity methods for cursor
 * positions. The key type is Void, so the key methods return null or false and rows are reached
 * only by queries on their properties.
 */
package com.brivomex.fashionshow.publicaudience.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivomex.fashionshow.publicaudience.entity.MainTabBar;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Key type Void means no column is a key, and the table does not stop two identical rows from
 * being inserted.
 */
public class MainTabBarDao extends AbstractDao<MainTabBar, Void> {

    public static final String TABLENAME = "MAIN_TAB_BAR";

    /**
     * Ordinals 0 to 4 give both the column position and, plus one, the statement slot.
     */
    public static class Properties {
        public final static Property ExhID = new Property(0, String.class, "exhID", false, "EXH_ID");
        public final static Property ClassName = new Property(1, String.class, "className", false, "CLASS_NAME");
        public final static Property TabBarName = new Property(2, String.class, "tabBarName", false, "TAB_BAR_NAME");
        /**
         * The pressed-state image name is a separate column from TAB_IMAGE_NAME, and each can be
         * null on its own.
         */
        public final static Property TabImageName = new Property(3, String.class, "tabImageName", false, "TAB_IMAGE_NAME");
        public final static Property TabImagePressName = new Property(4, String.class, "tabImagePressName", false, "TAB_IMAGE_PRESS_NAME");
    }

    public MainTabBarDao(DaoConfig config) {
        super(config);
    }

    public MainTabBarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists true adds IF NOT EXISTS, so repeated creation on an existing table does nothing
     * instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The declared column order must stay in step with the Properties ordinals and the binding
        // indexes below.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_TAB_BAR\" (" +
                "\"EXH_ID\" TEXT," +
                "\"CLASS_NAME\" TEXT," +
                "\"TAB_BAR_NAME\" TEXT," +
                "\"TAB_IMAGE_NAME\" TEXT," +
                "\"TAB_IMAGE_PRESS_NAME\" TEXT);");
    }

    /**
     * Example: ifExists false gives DROP TABLE "MAIN_TAB_BAR", which errors if the table is
     * absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_TAB_BAR\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainTabBar entity) {
        // Clearing resets every slot to NULL. Because the statement is reused, a null field could
        // otherwise carry over the previous row's value.
        stmt.clearBindings();
        String exhID = entity.getExhID();
        // Slots are 1-based: exhID, ordinal 0, goes to slot 1. A null field leaves its slot NULL.
        if (exhID != null) {
            stmt.bindString(1, exhID);
        }
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }
        String tabBarName = entity.getTabBarName();
        if (tabBarName != null) {
            stmt.bindString(3, tabBarName);
        }
        String tabImageName = entity.getTabImageName();
        if (tabImageName != null) {
            stmt.bindString(4, tabImageName);
        }
        String tabImagePressName = entity.getTabImagePressName();
        // The last field, ordinal 4, binds to slot 5. Every field is optional, so any of the five
        // columns may end up NULL.
        if (tabImagePressName != null) {
            stmt.bindString(5, tabImagePressName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainTabBar entity) {
        // Adapts the platform statement type so that one binding routine serves both overloads.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, every row's key is null.
        return null;
    }

    @Override
    public MainTabBar readEntity(Cursor cursor, int offset) {
        // Builds a new object from columns offset+0 to offset+4 in Properties order. With offset
        // 0, column 2 fills tabBarName, and a NULL column becomes null.
        return new MainTabBar(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, MainTabBar entity, int offset) {
        // Overwrites all five fields of an existing object. A NULL column sets the field to null
        // rather than leaving the old value.
        entity.setExhID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTabBarName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTabImageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTabImagePressName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * The insert row id is discarded, because no field holds it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MainTabBar entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(MainTabBar entity) {
        return null;
    }

    /**
     * Always false, so no MainTabBar ever counts as having a key.
     */
    @Override
    public boolean hasKey(MainTabBar entity) {
        return false;
    }

    /**
     * Reports that entities can be updated, though they have no key to locate a row.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
