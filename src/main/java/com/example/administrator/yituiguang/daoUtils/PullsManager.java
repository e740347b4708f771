/*
 * Reads pull records through the daoSession inherited from BaseDao and returns every row, newest
 * date first.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

import com.example.administrator.yituiguang.entity.PullsDao;

import java.util.List;

public class PullsManager extends BaseDao{

	public PullsManager(Context context) {
		super(context);
	}

	//查询所有 以及时间排序
	public List QueryAllDesc(){
		return daoSession.getPullsDao().queryBuilder()
				.orderDesc(PullsDao.Properties.Date).list();
	}


}
