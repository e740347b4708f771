/*
 * Adds nothing to BaseDao beyond its Context-taking constructor.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class VersionManager extends BaseDao{

	public VersionManager(Context context) {
		super(context);
	}

}
