/*
 * Deletes and queries Data3 rows by type or id through the inherited greenDAO daoSession.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

import com.example.administrator.yituiguang.entity.Data3;
import com.example.administrator.yituiguang.entity.Data3Dao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class Data3Manager extends BaseDao {
    public Data3Manager(Context context) {
        super(context);
    }

    /**
     * Any exception is printed and swallowed, so the caller cannot tell a failed delete from a
     * successful one.
     */
    public void DeleteByType(String type){
        QueryBuilder<Data3> queryBuilder = daoSession.getData3Dao().queryBuilder();
        try {
            queryBuilder.where(Data3Dao.Properties.Type.eq(type));
            DeleteQuery<Data3> deleteQuery = queryBuilder.buildDelete();
            // Deletes rows in the database directly; entities already loaded into the session's
            // identity scope stay cached.
            deleteQuery.executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike DeleteByType, errors are not caught here and propagate to the caller.
     */
    public void DeleteById(String id) {
        daoSession.getData3Dao().queryBuilder().where(Data3Dao.Properties.Id.eq(id)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns null, never an empty list, when no rows match or the first query throws, because
     * size then stays 0.
     */
    public List<Data3> getDataByType(String type) {
        QueryBuilder<Data3> queryBuilder = daoSession.getData3Dao().queryBuilder();
        int size = 0;
        try {
            queryBuilder.where(Data3Dao.Properties.Type.eq(type));
            size = queryBuilder.list().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (size > 0) {
            // Runs the query a second time to build the returned list.
            return queryBuilder.list();
        }
        else{
            return null;
        }
    }
}
