/*
 * Only forwards the Context to BaseDao; it defines no queries.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class WebTagManager extends BaseDao{

	public WebTagManager(Context context) {
		super(context);
	}

}
