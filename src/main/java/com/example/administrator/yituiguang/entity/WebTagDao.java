/*
 * Maps WebTag objects to rows of the WEB_TAG table through greenDAO's AbstractDao: createTable and
 * dropTable manage the schema, bindValues writes an entity's two fields into a statement, and the
 * readEntity methods rebuild or refill an entity from a cursor row. Column positions are shared by
 * all of these, so the Property ordinals, the CREATE TABLE column order, the 1-based bind indices
 * and the cursor offsets must stay aligned. The table has no primary key, so every key method
 * returns null or false.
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
 * DAO for table "WEB_TAG".
*/
public class WebTagDao extends AbstractDao<WebTag, Void> {

    public static final String TABLENAME = "WEB_TAG";

    /**
     * Properties of entity WebTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the cursor offsets in
         * readEntity; the false flag marks neither column as the primary key.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
    }


    public WebTagDao(DaoConfig config) {
        super(config);
    }
    
    public WebTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEB_TAG\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"URL\" TEXT);"); // 1: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEB_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WebTag entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and would otherwise keep the value bound for the previous entity, while after clearing
        // it is written as SQL NULL.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Bind indices are 1-based, so ordinal 0 binds at 1 and ordinal 1 at 2.
            stmt.bindString(1, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WebTag entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // WebTag has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public WebTag readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 name comes from column 3 and url
        // from column 4; a SQL NULL maps back to a null String.
        WebTag entity = new WebTag( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WebTag entity, int offset) {
        // Refills an existing instance in place using the same offsets as the constructor path
        // above.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(WebTag entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WebTag entity) {
        return null;
    }

    @Override
    public boolean hasKey(WebTag entity) {
        // Returning false reports that no WebTag carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
