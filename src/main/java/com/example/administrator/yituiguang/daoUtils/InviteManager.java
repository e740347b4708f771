/*
 * Data access helper adding nothing beyond BaseDao's Context-based constructor.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class InviteManager extends BaseDao {
    public InviteManager(Context context) {
        super(context);
    }

}
