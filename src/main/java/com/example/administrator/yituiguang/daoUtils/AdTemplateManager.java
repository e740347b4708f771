/*
 * Data access helper adding nothing beyond BaseDao's Context-based constructor.
 */
package com.example.administrator.yituiguang.daoUtils;

import android.content.Context;

public class AdTemplateManager extends BaseDao {
    public AdTemplateManager(Context context) {
        super(context);
    }
}
