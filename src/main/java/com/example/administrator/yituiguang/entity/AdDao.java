/*
 * Maps Ad to the AD table with greenDAO in the same shape as AdClassDao: create and drop
 * statements, two identical bindValues overloads and two readEntity forms, with a Void key so rows
 * have no primary key.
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
 * DAO for table "AD".
*/
public class AdDao extends AbstractDao<Ad, Void> {

    public static final String TABLENAME = "AD";

    /**
     * Properties of entity Ad.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Icon = new Property(0, String.class, "icon", false, "ICON");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
    }


    public AdDao(DaoConfig config) {
        super(config);
    }
    
    public AdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is NOT NULL because the int field can never be null; MigrationHelper fills such a
        // newly added primitive column with 0.
        db.execSQL("CREATE TABLE " + constraint + "\"AD\" (" + //
                "\"ICON\" TEXT ," + // 0: icon
                "\"TYPE\" INTEGER NOT NULL);"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ad entity) {
        stmt.clearBindings();
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(1, icon);
        }
        // type is always bound, so a type of 0 is stored as 0; only a null icon leaves its slot
        // NULL after clearBindings.
        stmt.bindLong(2, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Ad entity) {
        stmt.clearBindings();
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(1, icon);
        }
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Ad readEntity(Cursor cursor, int offset) {
        // getInt is read without an isNull check, which the NOT NULL column allows, while a NULL
        // ICON becomes a null icon.
        Ad entity = new Ad( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // icon
            cursor.getInt(offset + 1) // type
        );
        return entity;
    }
     
    /**
     * Refills an existing Ad in place, using the same column order as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, Ad entity, int offset) {
        entity.setIcon(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
     }
    
    /**
     * No key property exists, so the new rowId is not stored anywhere.
     */
    @Override
    protected final Void updateKeyAfterInsert(Ad entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Ad entity) {
        return null;
    }

    @Override
    public boolean hasKey(Ad entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
