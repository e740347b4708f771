/*
 * For one Database, creates one DAO instance per entity type and exposes each through a getter.
 * The constructor first builds each DAO with its own copy of the master's DaoConfig, set to the
 * requested identity scope. It then registers each DAO under its entity class, so
 * AbstractDaoSession's generic methods can find the DAO from an entity's class. All DAOs share
 * this session and the same db.
 */
package com.example.administrator.yituiguang.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, all on the same database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each field is set once in the constructor, and the getters return these instances unchanged.
     */
    private final UsersDao usersDao;
    private final PullsDao pullsDao;
    private final DataDao dataDao;
    private final Data2Dao data2Dao;
    private final Data3Dao data3Dao;
    private final Data4Dao data4Dao;
    private final AdDao adDao;
    private final AdClassDao adClassDao;
    private final AdTemplateDao adTemplateDao;
    private final InviteDao inviteDao;
    private final SumDao sumDao;
    private final Sum2Dao sum2Dao;
    private final VersionDao versionDao;
    private final WebTagDao webTagDao;
    /**
     * The field has the same name as its class. Java reads the name as the field in expressions
     * and as the type after new or in declarations, so both uses resolve.
     */
    private final adinfoDao adinfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The DAOs must exist before the registerDao calls below, which take them as arguments.
        usersDao = new UsersDao(config(daoConfigMap, UsersDao.class, type), this);
        pullsDao = new PullsDao(config(daoConfigMap, PullsDao.class, type), this);
        dataDao = new DataDao(config(daoConfigMap, DataDao.class, type), this);
        data2Dao = new Data2Dao(config(daoConfigMap, Data2Dao.class, type), this);
        data3Dao = new Data3Dao(config(daoConfigMap, Data3Dao.class, type), this);
        data4Dao = new Data4Dao(config(daoConfigMap, Data4Dao.class, type), this);
        adDao = new AdDao(config(daoConfigMap, AdDao.class, type), this);
        adClassDao = new AdClassDao(config(daoConfigMap, AdClassDao.class, type), this);
        adTemplateDao = new AdTemplateDao(config(daoConfigMap, AdTemplateDao.class, type), this);
        inviteDao = new InviteDao(config(daoConfigMap, InviteDao.class, type), this);
        sumDao = new SumDao(config(daoConfigMap, SumDao.class, type), this);
        sum2Dao = new Sum2Dao(config(daoConfigMap, Sum2Dao.class, type), this);
        versionDao = new VersionDao(config(daoConfigMap, VersionDao.class, type), this);
        webTagDao = new WebTagDao(config(daoConfigMap, WebTagDao.class, type), this);
        adinfoDao = new adinfoDao(config(daoConfigMap, adinfoDao.class, type), this);

        // Maps each entity class to its DAO. For example, a generic insert of an AdTemplate
        // through the session is routed to adTemplateDao. An entity class not registered here has
        // no DAO in this session.
        registerDao(Users.class, usersDao);
        registerDao(Pulls.class, pullsDao);
        registerDao(Data.class, dataDao);
        registerDao(Data2.class, data2Dao);
        registerDao(Data3.class, data3Dao);
        registerDao(Data4.class, data4Dao);
        registerDao(Ad.class, adDao);
        registerDao(AdClass.class, adClassDao);
        registerDao(AdTemplate.class, adTemplateDao);
        registerDao(Invite.class, inviteDao);
        registerDao(Sum.class, sumDao);
        registerDao(Sum2.class, sum2Dao);
        registerDao(Version.class, versionDao);
        registerDao(WebTag.class, webTagDao);
        registerDao(adinfo.class, adinfoDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The config is cloned so that each session gets its own identity scope instead of sharing
        // one cache with other sessions from the same DaoMaster. get returns null for a DAO class
        // never registered in DaoMaster, and clone then throws NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public UsersDao getUsersDao() {
        return usersDao;
    }

    public PullsDao getPullsDao() {
        return pullsDao;
    }

    public DataDao getDataDao() {
        return dataDao;
    }

    public Data2Dao getData2Dao() {
        return data2Dao;
    }

    public Data3Dao getData3Dao() {
        return data3Dao;
    }

    public Data4Dao getData4Dao() {
        return data4Dao;
    }

    public AdDao getAdDao() {
        return adDao;
    }

    public AdClassDao getAdClassDao() {
        return adClassDao;
    }

    public AdTemplateDao getAdTemplateDao() {
        return adTemplateDao;
    }

    public InviteDao getInviteDao() {
        return inviteDao;
    }

    public SumDao getSumDao() {
        return sumDao;
    }

    public Sum2Dao getSum2Dao() {
        return sum2Dao;
    }

    public VersionDao getVersionDao() {
        return versionDao;
    }

    public WebTagDao getWebTagDao() {
        return webTagDao;
    }

    public adinfoDao getAdinfoDao() {
        return adinfoDao;
    }
}
