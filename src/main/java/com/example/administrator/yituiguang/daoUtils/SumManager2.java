/*
 * Adds nothing to BaseDao except a constructor that passes Context on.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class SumManager2 extends BaseDao{

	public SumManager2(Context context) {
		super(context);
	}

}
