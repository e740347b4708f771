/*
 * Maps AdClass to the two-column AD_CLASS table for greenDAO: the static methods create and drop
 * the table, the bindValues pair writes an entity into an insert statement, and the readEntity
 * pair builds or refills one from a cursor row. The key type is Void and every key method returns
 * null or false, so rows have no primary key.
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
 * DAO for table "AD_CLASS".
*/
public class AdClassDao extends AbstractDao<AdClass, Void> {

    public static final String TABLENAME = "AD_CLASS";

    /**
     * Properties of entity AdClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable, the cursor offsets in
         * readEntity and the bind indices minus one.
         */
        public final static Property C_name = new Property(0, String.class, "c_name", false, "C_NAME");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
    }


    public AdClassDao(DaoConfig config) {
        super(config);
    }
    
    public AdClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AD_CLASS\" (" + //
                "\"C_NAME\" TEXT ," + // 0: c_name
                "\"ID\" TEXT);"); // 1: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_CLASS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdClass entity) {
        // Cleared first because the statement is reused between entities; a null field then stays
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String c_name = entity.getC_name();
        if (c_name != null) {
            stmt.bindString(1, c_name);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdClass entity) {
        stmt.clearBindings();
 
        String c_name = entity.getC_name();
        if (c_name != null) {
            stmt.bindString(1, c_name);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AdClass readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so c_name is read at offset and
        // id at offset+1; isNull keeps SQL NULL as Java null.
        AdClass entity = new AdClass( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // c_name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdClass entity, int offset) {
        entity.setC_name(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The rowId from the insert is dropped, since the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(AdClass entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AdClass entity) {
        return null;
    }

    @Override
    public boolean hasKey(AdClass entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
