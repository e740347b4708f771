/*
 * Central point of the greenDAO schema at version 1, which registers fifteen DAO classes, creates
 * or drops all their tables and hands out DaoSession objects. The constructor passes the open
 * Database and SCHEMA_VERSION to AbstractDaoMaster. Each registerDaoClass call then adds a
 * DaoConfig to daoConfigMap, and newSession hands that map to DaoSession. OpenHelper builds every
 * table when Android first creates the database file.
 */
package com.example.administrator.yituiguang.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to DatabaseOpenHelper. Raising it makes Android call
     * the helper's upgrade hook on databases created at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same fifteen DAOs appear here, in dropAllTables and in the constructor, so a new
        // entity must be added to all three lists.
        UsersDao.createTable(db, ifNotExists);
        PullsDao.createTable(db, ifNotExists);
        DataDao.createTable(db, ifNotExists);
        Data2Dao.createTable(db, ifNotExists);
        Data3Dao.createTable(db, ifNotExists);
        Data4Dao.createTable(db, ifNotExists);
        AdDao.createTable(db, ifNotExists);
        AdClassDao.createTable(db, ifNotExists);
        AdTemplateDao.createTable(db, ifNotExists);
        InviteDao.createTable(db, ifNotExists);
        SumDao.createTable(db, ifNotExists);
        Sum2Dao.createTable(db, ifNotExists);
        VersionDao.createTable(db, ifNotExists);
        WebTagDao.createTable(db, ifNotExists);
        adinfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UsersDao.dropTable(db, ifExists);
        PullsDao.dropTable(db, ifExists);
        DataDao.dropTable(db, ifExists);
        Data2Dao.dropTable(db, ifExists);
        Data3Dao.dropTable(db, ifExists);
        Data4Dao.dropTable(db, ifExists);
        AdDao.dropTable(db, ifExists);
        AdClassDao.dropTable(db, ifExists);
        AdTemplateDao.dropTable(db, ifExists);
        InviteDao.dropTable(db, ifExists);
        SumDao.dropTable(db, ifExists);
        Sum2Dao.dropTable(db, ifExists);
        VersionDao.dropTable(db, ifExists);
        WebTagDao.dropTable(db, ifExists);
        adinfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig from the DAO class. A DAO left out here has no
        // entry in daoConfigMap, and DaoSession fails when it looks up that config.
        registerDaoClass(UsersDao.class);
        registerDaoClass(PullsDao.class);
        registerDaoClass(DataDao.class);
        registerDaoClass(Data2Dao.class);
        registerDaoClass(Data3Dao.class);
        registerDaoClass(Data4Dao.class);
        registerDaoClass(AdDao.class);
        registerDaoClass(AdClassDao.class);
        registerDaoClass(AdTemplateDao.class);
        registerDaoClass(InviteDao.class);
        registerDaoClass(SumDao.class);
        registerDaoClass(Sum2Dao.class);
        registerDaoClass(VersionDao.class);
        registerDaoClass(WebTagDao.class);
        registerDaoClass(adinfoDao.class);
    }

    public DaoSession newSession() {
        // With Session scope, entities loaded by key are cached inside the session, so loading the
        // same key twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Callers can choose another scope, such as IdentityScopeType.None, which gives a session
        // without that cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades are left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only when the database is first created,
            // when no table exists yet.
            createAllTables(db, false);
        }
    }
}
