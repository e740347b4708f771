/*
 * Maps adinfo objects to rows of the ADINFO table through greenDAO's AbstractDao: createTable and
 * dropTable manage the schema, bindValues copies an entity's five fields into a statement, and the
 * readEntity methods rebuild or refill an entity from a cursor row. The three string columns may
 * be NULL, while AD_TYPE and IMG_TYPE are declared NOT NULL, which is why the two int fields are
 * always bound and read without a null check. Property ordinals, column order, bind indices and
 * cursor offsets must stay aligned. The table has no primary key, so every key method returns null
 * or false.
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
 * DAO for table "ADINFO".
*/
public class adinfoDao extends AbstractDao<adinfo, Void> {

    public static final String TABLENAME = "ADINFO";

    /**
     * Properties of entity adinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the column order in createTable and the cursor offsets in
         * readEntity; the false flag marks no column as the primary key.
         */
        public final static Property Img_path = new Property(0, String.class, "img_path", false, "IMG_PATH");
        public final static Property Img_info = new Property(1, String.class, "img_info", false, "IMG_INFO");
        public final static Property Ad_info = new Property(2, String.class, "ad_info", false, "AD_INFO");
        /**
         * int.class reflects the primitive int field, which pairs with the NOT NULL column
         * declared in createTable.
         */
        public final static Property Ad_type = new Property(3, int.class, "ad_type", false, "AD_TYPE");
        public final static Property Img_type = new Property(4, int.class, "img_type", false, "IMG_TYPE");
    }


    public adinfoDao(DaoConfig config) {
        super(config);
    }
    
    public adinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADINFO\" (" + //
                "\"IMG_PATH\" TEXT," + // 0: img_path
                "\"IMG_INFO\" TEXT," + // 1: img_info
                "\"AD_INFO\" TEXT," + // 2: ad_info
                "\"AD_TYPE\" INTEGER NOT NULL ," + // 3: ad_type
                "\"IMG_TYPE\" INTEGER NOT NULL );"); // 4: img_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, adinfo entity) {
        // Clearing first matters because the statement is reused: a null string field is skipped
        // below and would otherwise keep the previous entity's value, while after clearing it is
        // written as SQL NULL.
        stmt.clearBindings();
 
        String img_path = entity.getImg_path();
        if (img_path != null) {
            stmt.bindString(1, img_path);
        }
 
        String img_info = entity.getImg_info();
        if (img_info != null) {
            stmt.bindString(2, img_info);
        }
 
        String ad_info = entity.getAd_info();
        if (ad_info != null) {
            stmt.bindString(3, ad_info);
        }
        // Always bound because an int cannot be null; index 4 is ordinal 3 shifted to 1-based
        // numbering, and the int widens to long without loss.
        stmt.bindLong(4, entity.getAd_type());
        stmt.bindLong(5, entity.getImg_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, adinfo entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        stmt.clearBindings();
 
        String img_path = entity.getImg_path();
        if (img_path != null) {
            stmt.bindString(1, img_path);
        }
 
        String img_info = entity.getImg_info();
        if (img_info != null) {
            stmt.bindString(2, img_info);
        }
 
        String ad_info = entity.getAd_info();
        if (ad_info != null) {
            stmt.bindString(3, ad_info);
        }
        stmt.bindLong(4, entity.getAd_type());
        stmt.bindLong(5, entity.getImg_type());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // adinfo has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public adinfo readEntity(Cursor cursor, int offset) {
        // Columns go to the five-argument constructor in the order img_path, img_info, ad_info,
        // ad_type, img_type; with offset 2 they are read from columns 2 through 6, and a SQL NULL
        // in a text column becomes a null String.
        adinfo entity = new adinfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // img_path
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // img_info
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ad_info
            cursor.getInt(offset + 3), // ad_type
            cursor.getInt(offset + 4) // img_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, adinfo entity, int offset) {
        // Refills an existing instance in place, reading the same offsets as the constructor path;
        // the int columns need no null check because of their NOT NULL constraint.
        entity.setImg_path(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImg_info(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAd_info(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAd_type(cursor.getInt(offset + 3));
        entity.setImg_type(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(adinfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(adinfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(adinfo entity) {
        // Returning false reports that no adinfo carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
