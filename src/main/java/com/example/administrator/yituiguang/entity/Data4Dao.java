/*
 * Maps Data4 objects to the DATA4 table, with the string id as the TEXT primary key and the
 * attribute string in a nullable TEXT column. The bindValues overloads write fields to parameters
 * 1 and 2, and the readEntity overloads read them from offset+0 and offset+1. getKey, hasKey and
 * readKey give AbstractDao the id for keyed lookups and identity caching.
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
 * DAO for table "DATA4".
*/
public class Data4Dao extends AbstractDao<Data4, String> {

    /**
     * Must match the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "DATA4";

    /**
     * Properties of entity Data4.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Attribute = new Property(1, String.class, "attribute", false, "ATTRIBUTE");
    }


    public Data4Dao(DaoConfig config) {
        super(config);
    }
    
    public Data4Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL, so inserting a Data4 whose id is null fails, while a null attribute
        // becomes NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA4\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ATTRIBUTE\" TEXT);"); // 1: attribute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA4\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Data4 entity) {
        // Cleared first so a skipped null field is written as NULL instead of the last entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String attribute = entity.getAttribute();
        if (attribute != null) {
            stmt.bindString(2, attribute);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Data4 entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, and any column change
        // must go into both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String attribute = entity.getAttribute();
        if (attribute != null) {
            stmt.bindString(2, attribute);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL ID column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Data4 readEntity(Cursor cursor, int offset) {
        // Builds the entity in constructor order id, attribute, reading NULL columns as null.
        Data4 entity = new Data4( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // attribute
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Data4 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAttribute(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Data4 entity, long rowId) {
        // Ignores rowId, because the key is the id the caller set.
        return entity.getId();
    }
    
    @Override
    public String getKey(Data4 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Data4 entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
