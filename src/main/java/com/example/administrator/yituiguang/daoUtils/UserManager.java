/*
 * Wraps the greenDAO Users table, reached through the inherited daoSession. It offers lookups by
 * key or phone number, single and batch deletes by key, and an update that reports failure as
 * false instead of throwing.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;
import android.util.Log;

import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.entity.UsersDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserManager extends BaseDao {

	public UserManager(Context context) {
		super(context);
	}

	/**
	 * 查找
	 */
	// 根据主键id查找一个user
	private Users loadById(String id) {
		return daoSession.getUsersDao().load(id);
	}

	// 通过实体类返回主键id
	private String getID(Users users) {
		return daoSession.getUsersDao().getKey(users);
	}

	// 通过电话查找，没有结果时返回null
	private List<Users> getUsersByTel(String tel) {
		QueryBuilder<Users> queryBuilder = daoSession.getUsersDao()
				.queryBuilder();
		queryBuilder.where(UsersDao.Properties.Tel.eq(tel));
		// An empty match list becomes null, so callers must check for null rather than for an
		// empty list.
		if (queryBuilder.list().size() > 0) {
			return queryBuilder.list();
		}
		return null;
	}

	/**
	 * 删除
	 */
	// 根据主键id删除user
	public void deleteById(String id) {
		daoSession.getUsersDao().deleteByKey(id);
	}

	// 根据主键id删除多个user
	private void deleteByIds(List<String> ids) {
		daoSession.getUsersDao().deleteByKeyInTx(ids);
	}

	/**
	 * 更新
	 */
	public boolean update(Users users) {
		// Any exception from greenDAO's update is caught, logged and returned as false, so only
		// true means the row was written.
		try {
			daoSession.getUsersDao().update(users);
			return true;
		} catch (Exception e) {
			Log.e("lxq","更新失败");
			return false;
		}
	}

}
