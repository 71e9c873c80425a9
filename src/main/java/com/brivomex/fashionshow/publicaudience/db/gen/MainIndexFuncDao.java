/*
 * Maps MainIndexFunc objects to the MAIN_INDEX_FUNC table through greenDAO: eight columns, with no
 * primary key. Properties fixes each field's column order. bindValues writes fields to statement
 * slots in that order, and both readEntity methods read cursor columns in the same order from a
 * given offset. Because the key type is Void, every key method returns null or false, so rows
 * cannot be looked up by key.
 */
package com.brivomex.fashionshow.publicaudience.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivomex.fashionshow.publicaudience.entity.MainIndexFunc;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Key type Void: the table has no key column, so rows can only be reached through queries on their
 * properties.
 */
public class MainIndexFuncDao extends AbstractDao<MainIndexFunc, Void> {

    public static final String TABLENAME = "MAIN_INDEX_FUNC";

    /**
     * The first argument of each Property is its ordinal, which is its column position in the
     * table. The fourth argument, false everywhere here, marks none of them as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property ExhID = new Property(1, String.class, "exhID", false, "EXH_ID");
        public final static Property IconUrl = new Property(2, String.class, "iconUrl", false, "ICON_URL");
        public final static Property InClass = new Property(3, String.class, "inClass", false, "IN_CLASS");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * The only primitive field. It maps to an INTEGER NOT NULL column, while the seven String
         * fields map to nullable TEXT.
         */
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property UrlType = new Property(6, String.class, "urlType", false, "URL_TYPE");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
    }

    public MainIndexFuncDao(DaoConfig config) {
        super(config);
    }

    public MainIndexFuncDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "MAIN_INDEX_FUNC" (...), which
     * does nothing if the table already exists. With false, the statement fails on an existing
     * table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals, because binding and reading
        // both use positions, not names.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_INDEX_FUNC\" (" +
                "\"ID\" TEXT," +
                "\"EXH_ID\" TEXT," +
                "\"ICON_URL\" TEXT," +
                "\"IN_CLASS\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"SORT\" INTEGER NOT NULL," +
                "\"URL_TYPE\" TEXT," +
                "\"URL\" TEXT);");
    }

    /**
     * With ifExists false, dropping a missing table raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_INDEX_FUNC\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainIndexFunc entity) {
        // Clearing resets every slot to NULL. The statement is reused across entities, so without
        // this a null field would keep the previous entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        // Statement slots start at 1, so ordinal 0 (id) binds to slot 1. A null field is skipped
        // and its slot stays NULL from clearBindings.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String exhID = entity.getExhID();
        if (exhID != null) {
            stmt.bindString(2, exhID);
        }
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }
        String inClass = entity.getInClass();
        if (inClass != null) {
            stmt.bindString(4, inClass);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        // Sort is a primitive int and cannot be null, so it is bound on every call, as the NOT
        // NULL column needs.
        stmt.bindLong(6, entity.getSort());
        String urlType = entity.getUrlType();
        if (urlType != null) {
            stmt.bindString(7, urlType);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainIndexFunc entity) {
        // Wraps the raw Android statement and reuses the DatabaseStatement version, so both
        // overloads bind identically.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * No key column exists, so the key read from any row is null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public MainIndexFunc readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+7 in constructor order. A nonzero offset lets this
        // row's columns sit after other columns in a joined cursor, for example offset 5 reads id
        // from column 5. Each String column is read only when not NULL, so SQL NULL becomes a Java
        // null.
        return new MainIndexFunc(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, MainIndexFunc entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExhID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInClass(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setUrlType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Nothing is written back after insert, because the SQLite row id does not map to any field.
     */
    @Override
    protected final Void updateKeyAfterInsert(MainIndexFunc entity, long rowId) {
        return null;
    }

    /**
     * getKey returns null and hasKey false for every entity, since no field acts as the key.
     */
    @Override
    public Void getKey(MainIndexFunc entity) {
        return null;
    }

    @Override
    public boolean hasKey(MainIndexFunc entity) {
        return false;
    }

    /**
     * Reports that the entity can be updated, even though there is no key to locate its row.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
