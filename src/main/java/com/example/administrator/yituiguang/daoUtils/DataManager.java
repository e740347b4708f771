/*
 * Data access helper adding nothing beyond BaseDao's Context-based constructor.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class DataManager extends BaseDao {
    public DataManager(Context context) {
        super(context);
    }
}
