/*
 * Adds nothing to BaseDao beyond a constructor taking the Context.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class SumManager extends BaseDao{

	public SumManager(Context context) {
		super(context);
	}

}
