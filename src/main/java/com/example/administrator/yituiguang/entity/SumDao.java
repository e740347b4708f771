/*
 * Stores and loads Sum objects in the SUM table through greenDAO; the table has four NOT NULL
 * integer columns and no primary key. Writes go through the bindValues overloads, which fill
 * statement parameters 1 to 4 from the entity's getters. Reads go through readEntity, which takes
 * cursor columns offset to offset+3 either into a new Sum or into an existing one. The mapping is
 * the same as in Sum2Dao except for the table name and the entity class.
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
 * DAO for table "SUM".
*/
public class SumDao extends AbstractDao<Sum, Void> {

    public static final String TABLENAME = "SUM";

    /**
     * Properties of entity Sum.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's ordinal must equal its column's position in createTable and its cursor
         * offset in readEntity; a new column would need the next ordinal, 4, and the matching bind
         * index 5.
         */
        public final static Property Used = new Property(0, int.class, "used", false, "USED");
        public final static Property Exposure = new Property(1, int.class, "exposure", false, "EXPOSURE");
        public final static Property Click = new Property(2, int.class, "click", false, "CLICK");
        public final static Property Transmit = new Property(3, int.class, "transmit", false, "TRANSMIT");
    }


    public SumDao(DaoConfig config) {
        super(config);
    }
    
    public SumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false this yields plain CREATE TABLE "SUM", which fails when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUM\" (" +
                "\"USED\" INTEGER NOT NULL ," + // 0: used
                "\"EXPOSURE\" INTEGER NOT NULL ," + // 1: exposure
                "\"CLICK\" INTEGER NOT NULL ," + // 2: click
                "\"TRANSMIT\" INTEGER NOT NULL );"); // 3: transmit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Sum entity) {
        // clearBindings removes any values left from an earlier use of the statement before the
        // four columns are bound; the int getters widen to long for bindLong.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUsed());
        stmt.bindLong(2, entity.getExposure());
        stmt.bindLong(3, entity.getClick());
        stmt.bindLong(4, entity.getTransmit());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Sum entity) {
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
    public Sum readEntity(Cursor cursor, int offset) {
        // For example, a cursor row (3, 10, 2, 1) read at offset 0 gives used 3, exposure 10,
        // click 2 and transmit 1.
        Sum entity = new Sum(
            cursor.getInt(offset + 0), // used
            cursor.getInt(offset + 1), // exposure
            cursor.getInt(offset + 2), // click
            cursor.getInt(offset + 3) // transmit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Sum entity, int offset) {
        // Overwrites all four fields of the given Sum in place, using the same column offsets as
        // the readEntity that builds a new Sum.
        entity.setUsed(cursor.getInt(offset + 0));
        entity.setExposure(cursor.getInt(offset + 1));
        entity.setClick(cursor.getInt(offset + 2));
        entity.setTransmit(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Sum entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Sum entity) {
        // No primary key is mapped, so the key is always null and hasKey always false.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Sum entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
