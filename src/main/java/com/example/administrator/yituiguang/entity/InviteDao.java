/*
 * Persists Invite objects in an eight-column SQLite table that has no primary key, which is why
 * the key type is Void. bindValues writes the fields into bind slots 1 to 8 in column order.
 * readEntity reads them back from cursor columns offset to offset + 7 in the same order. Because
 * no column identifies a row, every key method here reports no key, so greenDAO has nothing to
 * find a single row by.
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
 * DAO for table "INVITE".
*/
public class InviteDao extends AbstractDao<Invite, Void> {

    public static final String TABLENAME = "INVITE";

    /**
     * Properties of entity Invite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 give each property's cursor column relative to offset; none is flagged
         * as a primary key.
         */
        public final static Property Ysum = new Property(0, int.class, "ysum", false, "YSUM");
        public final static Property Esum = new Property(1, int.class, "esum", false, "ESUM");
        public final static Property Money = new Property(2, Double.class, "money", false, "MONEY");
        public final static Property Getmoney = new Property(3, Double.class, "getmoney", false, "GETMONEY");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Sum = new Property(5, int.class, "sum", false, "SUM");
        public final static Property U_ico = new Property(6, String.class, "u_ico", false, "U_ICO");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
    }


    public InviteDao(DaoConfig config) {
        super(config);
    }
    
    public InviteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // int fields become INTEGER NOT NULL and Double or String fields become nullable columns,
        // matching which getters can return null.
        db.execSQL("CREATE TABLE " + constraint + "\"INVITE\" (" + //
                "\"YSUM\" INTEGER NOT NULL ," + // 0: ysum
                "\"ESUM\" INTEGER NOT NULL ," + // 1: esum
                "\"MONEY\" REAL ," + // 2: money
                "\"GETMONEY\" REAL ," + // 3: getmoney
                "\"NAME\" TEXT ," + // 4: name
                "\"SUM\" INTEGER NOT NULL ," + // 5: sum
                "\"U_ICO\" TEXT ," + // 6: u_ico
                "\"TYPE\" INTEGER NOT NULL);"); // 7: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVITE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Invite entity) {
        // Clearing first makes money, getmoney, name or u_ico go in as NULL when they are skipped
        // below for being null, instead of keeping the previous entity's value.
        stmt.clearBindings();
        // The int fields can't be null, so they are bound on every call, widened to long by
        // bindLong.
        stmt.bindLong(1, entity.getYsum());
        stmt.bindLong(2, entity.getEsum());
 
        Double money = entity.getMoney();
        if (money != null) {
            // The null check comes first because bindDouble takes a primitive double, and unboxing
            // a null Double would throw NullPointerException.
            stmt.bindDouble(3, money);
        }
 
        Double getmoney = entity.getGetmoney();
        if (getmoney != null) {
            stmt.bindDouble(4, getmoney);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getSum());
 
        String u_ico = entity.getU_ico();
        if (u_ico != null) {
            stmt.bindString(7, u_ico);
        }
        stmt.bindLong(8, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Invite entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getYsum());
        stmt.bindLong(2, entity.getEsum());
 
        Double money = entity.getMoney();
        if (money != null) {
            stmt.bindDouble(3, money);
        }
 
        Double getmoney = entity.getGetmoney();
        if (getmoney != null) {
            stmt.bindDouble(4, getmoney);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getSum());
 
        String u_ico = entity.getU_ico();
        if (u_ico != null) {
            stmt.bindString(7, u_ico);
        }
        stmt.bindLong(8, entity.getType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so null is returned for any row.
        return null;
    }    

    @Override
    public Invite readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. The NOT NULL int columns are read
        // with getInt without an isNull test, while nullable ones are tested first, so a NULL
        // MONEY becomes a null Double rather than whatever getDouble would give.
        Invite entity = new Invite( //
            cursor.getInt(offset + 0), // ysum
            cursor.getInt(offset + 1), // esum
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // money
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // getmoney
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // sum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // u_ico
            cursor.getInt(offset + 7) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Invite entity, int offset) {
        // Overwrites an existing instance field by field from the same columns, so one object can
        // be reused across rows.
        entity.setYsum(cursor.getInt(offset + 0));
        entity.setEsum(cursor.getInt(offset + 1));
        entity.setMoney(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setGetmoney(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSum(cursor.getInt(offset + 5));
        entity.setU_ico(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Invite entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Invite entity) {
        // Returns null even for a non-null entity, because Invite has no key property.
        return null;
    }

    @Override
    public boolean hasKey(Invite entity) {
        // Reports false for every entity, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
