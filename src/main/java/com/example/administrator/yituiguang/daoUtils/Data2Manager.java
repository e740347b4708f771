/*
 * Data access helper adding nothing beyond BaseDao's Context-based constructor.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class Data2Manager extends BaseDao {
    public Data2Manager(Context context) {
        super(context);
    }
}
