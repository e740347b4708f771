/*
 * Maps AdTemplate objects to rows of the AD_TEMPLATE SQLite table for greenDAO's AbstractDao,
 * keyed by the string id. createTable and dropTable issue the table's DDL. The two bindValues
 * overloads copy an entity's twelve fields into statement parameters, and the two readEntity
 * overloads copy a cursor row back. Four things must agree: the column order in createTable, the
 * Properties ordinals, the 1-based bind indexes and the 0-based cursor offsets. Ordinal n is bound
 * at index n+1 and read at offset+n.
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
 * DAO for table "AD_TEMPLATE".
*/
public class AdTemplateDao extends AbstractDao<AdTemplate, String> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "AD_TEMPLATE";

    /**
     * Properties of entity AdTemplate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in createTable and its cursor offset in
         * readEntity, so Id at 0 is read at offset+0 and bound at index 1. Only Id is flagged as
         * primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Template_name = new Property(2, String.class, "template_name", false, "TEMPLATE_NAME");
        public final static Property Establish_date = new Property(3, String.class, "establish_date", false, "ESTABLISH_DATE");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property Isfloat = new Property(5, int.class, "isfloat", false, "ISFLOAT");
        /**
         * This is the only boolean property, and it is stored in an INTEGER column as 1 or 0.
         */
        public final static Property Isfloata = new Property(6, boolean.class, "isfloata", false, "ISFLOATA");
        public final static Property Iswode = new Property(7, int.class, "iswode", false, "ISWODE");
        public final static Property Top_content = new Property(8, String.class, "top_content", false, "TOP_CONTENT");
        public final static Property Botton_content = new Property(9, String.class, "botton_content", false, "BOTTON_CONTENT");
        public final static Property Top_html = new Property(10, String.class, "top_html", false, "TOP_HTML");
        public final static Property Dow_html = new Property(11, String.class, "dow_html", false, "DOW_HTML");
    }


    /**
     * This constructor builds the DAO without a session. The next one also ties it to a
     * DaoSession, which is how DaoSession creates it.
     */
    public AdTemplateDao(DaoConfig config) {
        super(config);
    }
    
    public AdTemplateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op on an existing table. With false, SQLite
        // fails if AD_TEMPLATE already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null id cannot be inserted: its
        // parameter stays NULL and the constraint rejects the row. Primitive fields map to INTEGER
        // NOT NULL columns and string fields to nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_TEMPLATE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TEMPLATE_NAME\" TEXT ," + // 2: template_name
                "\"ESTABLISH_DATE\" TEXT ," + // 3: establish_date
                "\"STATE\" INTEGER NOT NULL ," + // 4: state
                "\"ISFLOAT\" INTEGER NOT NULL ," + // 5: isfloat
                "\"ISFLOATA\" INTEGER NOT NULL ," + // 6: isfloata
                "\"ISWODE\" INTEGER NOT NULL ," + // 7: iswode
                "\"TOP_CONTENT\" TEXT ," + // 8: top_content
                "\"BOTTON_CONTENT\" TEXT ," + // 9: botton_content
                "\"TOP_HTML\" TEXT ," + // 10: top_html
                "\"DOW_HTML\" TEXT);"); // 11: dow_html
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_TEMPLATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdTemplate entity) {
        // The statement is reused, so the bindings must be cleared first. A null string field is
        // skipped below, and without the clear it would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Primitive int and boolean fields cannot be null, so they are always bound; the bind
        // index is the ordinal plus one.
        stmt.bindLong(2, entity.getType());
 
        String template_name = entity.getTemplate_name();
        if (template_name != null) {
            stmt.bindString(3, template_name);
        }
 
        String establish_date = entity.getEstablish_date();
        if (establish_date != null) {
            stmt.bindString(4, establish_date);
        }
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getIsfloat());
        // The boolean is written as 1L or 0L. readEntity turns any nonzero value back into true,
        // so true becomes 1 and reads back as true.
        stmt.bindLong(7, entity.getIsfloata() ? 1L: 0L);
        stmt.bindLong(8, entity.getIswode());
 
        String top_content = entity.getTop_content();
        if (top_content != null) {
            stmt.bindString(9, top_content);
        }
 
        String botton_content = entity.getBotton_content();
        if (botton_content != null) {
            stmt.bindString(10, botton_content);
        }
 
        String top_html = entity.getTop_html();
        if (top_html != null) {
            stmt.bindString(11, top_html);
        }
 
        String dow_html = entity.getDow_html();
        if (dow_html != null) {
            stmt.bindString(12, dow_html);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdTemplate entity) {
        // This does the same binding as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement. Both must change together, or rows written through the two paths would
        // differ.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String template_name = entity.getTemplate_name();
        if (template_name != null) {
            stmt.bindString(3, template_name);
        }
 
        String establish_date = entity.getEstablish_date();
        if (establish_date != null) {
            stmt.bindString(4, establish_date);
        }
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getIsfloat());
        stmt.bindLong(7, entity.getIsfloata() ? 1L: 0L);
        stmt.bindLong(8, entity.getIswode());
 
        String top_content = entity.getTop_content();
        if (top_content != null) {
            stmt.bindString(9, top_content);
        }
 
        String botton_content = entity.getBotton_content();
        if (botton_content != null) {
            stmt.bindString(10, botton_content);
        }
 
        String top_html = entity.getTop_html();
        if (top_html != null) {
            stmt.bindString(11, top_html);
        }
 
        String dow_html = entity.getDow_html();
        if (dow_html != null) {
            stmt.bindString(12, dow_html);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the id at the given offset, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AdTemplate readEntity(Cursor cursor, int offset) {
        // Builds a new AdTemplate from the row, where offset is the cursor position of this
        // entity's first column. Integer columns use getInt with no null check because the table
        // declares them NOT NULL. NULL text columns become null.
        AdTemplate entity = new AdTemplate( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // template_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // establish_date
            cursor.getInt(offset + 4), // state
            cursor.getInt(offset + 5), // isfloat
            cursor.getShort(offset + 6) != 0, // isfloata
            cursor.getInt(offset + 7), // iswode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // top_content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // botton_content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // top_html
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // dow_html
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, using the same offsets and null handling as
     * the overload above.
     */
    @Override
    public void readEntity(Cursor cursor, AdTemplate entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTemplate_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEstablish_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setIsfloat(cursor.getInt(offset + 5));
        entity.setIsfloata(cursor.getShort(offset + 6) != 0);
        entity.setIswode(cursor.getInt(offset + 7));
        entity.setTop_content(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBotton_content(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTop_html(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDow_html(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AdTemplate entity, long rowId) {
        // Keys are strings supplied by the application, so the SQLite rowId is ignored and the
        // entity's own id is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(AdTemplate entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdTemplate entity) {
        // Unlike getKey, this needs a non-null entity. An entity whose id is null counts as having
        // no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
