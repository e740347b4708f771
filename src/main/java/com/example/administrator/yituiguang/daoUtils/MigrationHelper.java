/*
 * migrate takes the database and the DAO classes whose rows should be kept, working in passes
 * around DaoMaster's drop-all and create-all; columns serves both as the existence test and as the
 * source of each old column list. The single instance holds no state.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.database.Cursor;

import com.example.administrator.yituiguang.entity.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the rows of the given tables across a schema change: each table is copied to a temp
 * table, every table is dropped and created anew, and the columns old and new share are copied
 * back. A new NOT NULL column gets 0. Tables not given start empty.
 */
public class MigrationHelper {
    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    public void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // A _TEMP table left by an earlier interrupted run is removed first, or the CREATE
            // TABLE AS below would fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
            // A table that does not exist yet has nothing to keep, so it is skipped and later
            // created empty.
            if (columns(db, config.tablename) != null) {
                db.execSQL("CREATE TABLE \"" + config.tablename + "_TEMP\" AS SELECT * FROM \"" + config.tablename + "\"");
                configs.add(config);
            }
        }
        // createAllTables below runs without IF NOT EXISTS, so it depends on this drop-all; the
        // _TEMP copies are read back afterwards, so the code relies on them surviving it.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + "_TEMP";
            List<String> old = columns(db, temp);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            // Builds matching INSERT and SELECT column lists: for an old AD table with only ICON,
            // new properties ICON and int TYPE give INSERT (ICON, TYPE) SELECT ICON, 0; a new
            // non-primitive column is left out and stays NULL.
            for (Property property : config.properties) {
                String column = "\"" + property.columnName + "\"";
                if (old.contains(property.columnName)) {
                    select.append(select.length() > 0 ? "," : "").append(column);
                } else if (property.type.isPrimitive()) {
                    select.append(select.length() > 0 ? "," : "").append("0");
                } else {
                    continue;
                }
                into.append(into.length() > 0 ? "," : "").append(column);
            }
            // If old and new share no columns and none is primitive, nothing is copied and the
            // table stays empty.
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    // 表的列名，表不存在时返回null
    private List<String> columns(Database db, String table) {
        // Existence is checked in sqlite_master first, because selecting from a missing table
        // would throw.
        Cursor exists = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
        try {
            if (!exists.moveToFirst()) {
                return null;
            }
        } finally {
            exists.close();
        }
        // LIMIT 0 returns no rows, yet the cursor still reports every column name.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }
}
