/*
 * Opens the greenDAO database through DaoMaster.OpenHelper. When SQLite reports a newer schema
 * version, it hands the user, ad and ad-template DAO classes to MigrationHelper to upgrade them.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.administrator.yituiguang.entity.AdDao;
import com.example.administrator.yituiguang.entity.AdTemplateDao;
import com.example.administrator.yituiguang.entity.DaoMaster;
import com.example.administrator.yituiguang.entity.UsersDao;

import org.greenrobot.greendao.database.Database;

public class MySqlLiteOpenHelper extends DaoMaster.OpenHelper {

	public MySqlLiteOpenHelper(Context context, String name,
							   SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		// Both versions are logged first. A DAO missing from the argument list below gets no
		// migration call on upgrade.
		Log.i("lxq","oldVersion:"+oldVersion+",newVersion"+newVersion);
		MigrationHelper.getInstance().migrate(db, UsersDao.class,
                AdDao.class,AdTemplateDao.class); //添加要升级的所有dao对象

	}
}
