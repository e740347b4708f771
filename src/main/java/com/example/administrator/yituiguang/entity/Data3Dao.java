/*
 * Maps Data3 objects to the DATA3 table, which has no primary key: ID is an ordinary nullable TEXT
 * column, TYPE is INTEGER NOT NULL and ATTRIBUTE is nullable TEXT. Because the key type is Void,
 * every key method returns null or false, so AbstractDao has no id to track or look up a Data3 by.
 * Rows are reached through queries on the Properties columns. Several rows may carry the same ID,
 * since nothing in the DDL makes it unique.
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
 * DAO for table "DATA3".
*/
public class Data3Dao extends AbstractDao<Data3, Void> {

    public static final String TABLENAME = "DATA3";

    /**
     * Properties of entity Data3.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is false for all three properties, Id included.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Attribute = new Property(2, String.class, "attribute", false, "ATTRIBUTE");
    }


    public Data3Dao(DaoConfig config) {
        super(config);
    }
    
    public Data3Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without a PRIMARY KEY clause, SQLite keeps its own hidden rowid for each row, but this
        // DAO never returns it as a key.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA3\" (" + //
                "\"ID\" TEXT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"ATTRIBUTE\" TEXT);"); // 2: attribute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA3\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Data3 entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // type is a primitive int and is always bound, matching TYPE INTEGER NOT NULL.
        stmt.bindLong(2, entity.getType());
 
        String attribute = entity.getAttribute();
        if (attribute != null) {
            // A null id or attribute is skipped and, after clearBindings, stored as NULL.
            stmt.bindString(3, attribute);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Data3 entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String attribute = entity.getAttribute();
        if (attribute != null) {
            stmt.bindString(3, attribute);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the table has no key column to read.
        return null;
    }    

    @Override
    public Data3 readEntity(Cursor cursor, int offset) {
        Data3 entity = new Data3( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // attribute
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Data3 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setAttribute(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Data3 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Data3 entity) {
        // Returns null for every entity, whatever its id holds.
        return null;
    }

    @Override
    public boolean hasKey(Data3 entity) {
        // Always false, even when id is set, because id is not a primary key here.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
