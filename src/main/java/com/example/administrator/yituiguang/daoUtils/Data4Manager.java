/*
 * Data access helper adding nothing beyond BaseDao's Context-based constructor.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class Data4Manager extends BaseDao {
    public Data4Manager(Context context) {
        super(context);
    }
}
