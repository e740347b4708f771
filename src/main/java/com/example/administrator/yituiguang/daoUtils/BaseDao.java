package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

import com.example.administrator.yituiguang.entity.DaoMaster;
import com.example.administrator.yituiguang.entity.DaoSession;

import java.util.List;

/**
 * Base of every manager: all managers share one DaoSession, built by the first manager created.
 * Each method works for any entity class, whichever manager it is called on.
 */
public class BaseDao {
    public static final String DB_NAME = "yituiguang.db";
    private static DaoSession session;
    protected DaoSession daoSession;

    public BaseDao(Context context) {
        if (session == null) {
            MySqlLiteOpenHelper helper = new MySqlLiteOpenHelper(context, DB_NAME, null);
            session = new DaoMaster(helper.getWritableDb()).newSession();
        }
        daoSession = session;
    }

    // 插入或替换一条
    public void insertObject(Object object) {
        daoSession.insertOrReplace(object);
    }

    // 插入或替换多条，一个事务
    public <T> void insertMultObject(final List<T> objects) {
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (T object : objects) {
                    daoSession.insertOrReplace(object);
                }
            }
        });
    }

    public void updateObject(Object object) {
        daoSession.update(object);
    }

    public void deleteObject(Object object) {
        daoSession.delete(object);
    }

    public <T> void deleteAll(Class<T> clss) {
        daoSession.deleteAll(clss);
    }

    public <T> List<T> QueryAll(Class<T> clss) {
        return daoSession.loadAll(clss);
    }
}
