/*
 * Maps Sum2 objects to rows of a keyless SUM2 table with four integer columns through greenDAO.
 * createTable and dropTable manage the schema, bindValues writes an entity's ints into statement
 * parameters 1 to 4, and readEntity reads them back from cursor columns offset to offset+3. The
 * CREATE column order, the Property ordinals, the bind indices and the cursor offsets all follow
 * used, exposure, click, transmit, so a column change must be made in each of these places.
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
 * DAO for table "SUM2".
*/
public class Sum2Dao extends AbstractDao<Sum2, Void> {

    public static final String TABLENAME = "SUM2";

    /**
     * Properties of entity Sum2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal 0 to 3 is the column's position that readEntity adds to offset and is one
         * less than its bindValues parameter index; false marks none of these columns as the
         * primary key.
         */
        public final static Property Used = new Property(0, int.class, "used", false, "USED");
        public final static Property Exposure = new Property(1, int.class, "exposure", false, "EXPOSURE");
        public final static Property Click = new Property(2, int.class, "click", false, "CLICK");
        public final static Property Transmit = new Property(3, int.class, "transmit", false, "TRANSMIT");
    }


    public Sum2Dao(DaoConfig config) {
        super(config);
    }
    
    public Sum2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SUM2" (...), so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUM2\" (" +
                "\"USED\" INTEGER NOT NULL ," + // 0: used
                "\"EXPOSURE\" INTEGER NOT NULL ," + // 1: exposure
                "\"CLICK\" INTEGER NOT NULL ," + // 2: click
                "\"TRANSMIT\" INTEGER NOT NULL );"); // 3: transmit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUM2\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Sum2 entity) {
        // Clearing first keeps a reused statement from carrying values bound for a previous
        // entity; parameters are 1-based, so used goes to 1 and transmit to 4.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUsed());
        stmt.bindLong(2, entity.getExposure());
        stmt.bindLong(3, entity.getClick());
        stmt.bindLong(4, entity.getTransmit());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Sum2 entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUsed());
        stmt.bindLong(2, entity.getExposure());
        stmt.bindLong(3, entity.getClick());
        stmt.bindLong(4, entity.getTransmit());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Sum2 readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal: with offset 0 this reads columns 0 to 3, and
        // with offset 2, when two other columns come first in the cursor, it reads columns 2 to 5.
        Sum2 entity = new Sum2(
            cursor.getInt(offset + 0), // used
            cursor.getInt(offset + 1), // exposure
            cursor.getInt(offset + 2), // click
            cursor.getInt(offset + 3) // transmit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Sum2 entity, int offset) {
        entity.setUsed(cursor.getInt(offset + 0));
        entity.setExposure(cursor.getInt(offset + 1));
        entity.setClick(cursor.getInt(offset + 2));
        entity.setTransmit(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Sum2 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Sum2 entity) {
        // With no key mapped, getKey is always null and hasKey always false, so no key value
        // exists for looking up a single row.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Sum2 entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
