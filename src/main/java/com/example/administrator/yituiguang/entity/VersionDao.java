/*
 * Maps Version objects to and from a VERSION table of three nullable TEXT columns through
 * greenDAO's AbstractDao. createTable and dropTable build the schema SQL. The two bindValues
 * overloads copy the fields into statement slots 1 to 3 for writes, and both readEntity forms copy
 * cursor columns offset+0 to offset+2 back into an entity. The table has no primary key, so the
 * key methods return null or false and the insert row id is discarded.
 */
package com.example.administrator.yituiguang.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VERSION".
*/
public class VersionDao extends AbstractDao<Version, Void> {

    public static final String TABLENAME = "VERSION";

    /**
     * Properties of entity Version.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order in createTable and the cursor offsets in
         * readEntity, so all three must change together.
         */
        public final static Property Version = new Property(0, String.class, "version", false, "VERSION");
        public final static Property Descs = new Property(1, String.class, "descs", false, "DESCS");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }


    public VersionDao(DaoConfig config) {
        super(config);
    }
    
    public VersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "VERSION" (...), so
        // running it against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VERSION\" (" + //
                "\"VERSION\" TEXT ," + // 0: version
                "\"DESCS\" TEXT ," + // 1: descs
                "\"URL\" TEXT);"); // 2: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Version entity) {
        // Clearing first stops a reused statement from keeping an earlier entity's value in a slot
        // this entity leaves null; a skipped slot then binds as SQL NULL.
        stmt.clearBindings();
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(1, version);
        }
 
        String descs = entity.getDescs();
        if (descs != null) {
            stmt.bindString(2, descs);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Version entity) {
        // Same slot order and null handling as the DatabaseStatement overload, for a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(1, version);
        }
 
        String descs = entity.getDescs();
        if (descs != null) {
            stmt.bindString(2, descs);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    /**
     * There is no key column to read, so the key type is Void and the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Version readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset: with offset 3, columns 3, 4 and 5 become version,
        // descs and url. A NULL column becomes a null field.
        Version entity = new Version( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // version
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descs
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Version entity, int offset) {
        // Overwrites an existing instance in the same column order as the constructor-based
        // readEntity above.
        entity.setVersion(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The rowId SQLite assigns on insert is not stored anywhere on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(Version entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Version entity) {
        return null;
    }

    /**
     * Matches getKey returning null: no Version ever reports a key.
     */
    @Override
    public boolean hasKey(Version entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
