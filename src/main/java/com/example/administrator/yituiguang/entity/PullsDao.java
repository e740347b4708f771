/*
 * Persists Pulls objects in a six-column SQLite table whose _id is an autoincrementing integer
 * primary key. On insert, a null id leaves bind slot 1 empty so SQLite picks the row id, and
 * updateKeyAfterInsert writes that id back into the entity. Dates are stored as epoch milliseconds
 * in an INTEGER column and rebuilt as Date on read. Bind slots 1 to 6 and cursor columns offset to
 * offset + 5 follow the property ordinals.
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
 * DAO for table "PULLS".
*/
public class PullsDao extends AbstractDao<Pulls, Long> {

    public static final String TABLENAME = "PULLS";

    /**
     * Properties of entity Pulls.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, the name Android's CursorAdapter expects for row ids.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Send_date = new Property(3, String.class, "send_date", false, "SEND_DATE");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
    }


    public PullsDao(DaoConfig config) {
        super(config);
    }
    
    public PullsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that never reuse those of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PULLS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"DESC\" TEXT ," + // 2: desc
                "\"SEND_DATE\" TEXT ," + // 3: send_date
                "\"DATE\" INTEGER ," + // 4: date
                "\"STATE\" INTEGER NOT NULL);"); // 5: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PULLS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pulls entity) {
        // Clearing first makes fields skipped below for being null go in as NULL rather than
        // keeping the prior entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A present id is bound explicitly; otherwise slot 1 stays NULL and the INTEGER
            // PRIMARY KEY column receives a new rowid.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String send_date = entity.getSend_date();
        if (send_date != null) {
            stmt.bindString(4, send_date);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // getTime gives milliseconds since the epoch, so a Date 1500 ms after the epoch is
            // stored as 1500.
            stmt.bindLong(5, date.getTime());
        }
        // state is a primitive int for a NOT NULL column, so it is bound on every call.
        stmt.bindLong(6, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pulls entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String send_date = entity.getSend_date();
        if (send_date != null) {
            stmt.bindString(4, send_date);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
        stmt.bindLong(6, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id becomes a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Pulls readEntity(Cursor cursor, int offset) {
        // The date column is turned back into a Date from its stored milliseconds only when it is
        // not NULL.
        Pulls entity = new Pulls( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // send_date
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // date
            cursor.getInt(offset + 5) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Pulls entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSend_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setState(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Pulls entity, long rowId) {
        // Copies the new rowId into the entity, so if SQLite assigned row 7, getId then returns 7
        // and hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Pulls entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Pulls entity) {
        // An entity with a null id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
