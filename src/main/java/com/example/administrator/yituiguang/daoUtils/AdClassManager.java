/*
 * Data access helper adding nothing beyond BaseDao's Context-based constructor.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class AdClassManager extends BaseDao {
    public AdClassManager(Context context) {
        super(context);
    }
}
