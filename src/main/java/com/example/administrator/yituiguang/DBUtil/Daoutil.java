/*
 * Keeps one lazily created instance of each of fifteen manager classes and hands it out through a
 * static getter. init must run first, because it stores the application context. Each getter
 * passes that context to the manager's constructor the first time it is asked for, then returns
 * the same object on every later call. All managers share that one context and live as long as the
 * class stays loaded, so state kept inside a manager is seen by every caller.
 */
package com.example.administrator.yituiguang.DBUtil;

import android.content.Context;
import android.util.Log;

import com.example.administrator.yituiguang.daoUtils.AdClassManager;
import com.example.administrator.yituiguang.daoUtils.AdManager;
import com.example.administrator.yituiguang.daoUtils.AdTemplateManager;
import com.example.administrator.yituiguang.daoUtils.AppconfigManager;
import com.example.administrator.yituiguang.daoUtils.Data2Manager;
import com.example.administrator.yituiguang.daoUtils.Data3Manager;
import com.example.administrator.yituiguang.daoUtils.Data4Manager;
import com.example.administrator.yituiguang.daoUtils.DataManager;
import com.example.administrator.yituiguang.daoUtils.InviteManager;
import com.example.administrator.yituiguang.daoUtils.PullsManager;
import com.example.administrator.yituiguang.daoUtils.SumManager;
import com.example.administrator.yituiguang.daoUtils.SumManager2;
import com.example.administrator.yituiguang.daoUtils.UserManager;
import com.example.administrator.yituiguang.daoUtils.VersionManager;
import com.example.administrator.yituiguang.daoUtils.WebTagManager;

public class Daoutil {
    /**
     * Set only by init and null until then. A getter called before init builds its manager with a
     * null context, and that manager is kept for good because its cached field is no longer null.
     */
    public static Context context;
    private static UserManager usersManager;
    private static AdClassManager adClassManager;
    private static AdTemplateManager adTemplateManager;
    private static AdManager adManager;
    private static DataManager dataManager;
    private static Data2Manager dataManager2;
    private static SumManager sumManager;
    private static Data4Manager dataManager4;
    private static Data3Manager dataManager3;
    private static InviteManager inviteManager;
    private static PullsManager pullsManager;
    private static SumManager2 sumManager2;
    private static VersionManager versionmanager;
    private static WebTagManager webtagmanager;
    private static AppconfigManager appconfigManager;
    /**
     * Stores the application context rather than the one passed in, so this static field does not
     * hold on to an activity or another short-lived context after it is destroyed. Calling init
     * again replaces the stored context but leaves managers already built with the old one.
     */
    public static void init(Context context) {
        Daoutil.context = context.getApplicationContext();
        Log.e("***Daoutil***","get context");
    }

    public static UserManager getUserInstance() {
        // The null check is what makes the manager a single shared instance: the first call builds
        // it, and every later call skips construction and returns the cached object.
        if (usersManager == null)
            usersManager = new UserManager(context);
        return usersManager;
    }
    //获取广告类型操作管理类
    public static AdClassManager getadClassManager() {
        if (adClassManager == null)
            adClassManager = new AdClassManager(context);
        return adClassManager;
    }
    //获取广告模板操作管理类
    public static AdTemplateManager getadTemplateManager() {
        if (adTemplateManager == null)
            adTemplateManager = new AdTemplateManager(context);
        return adTemplateManager;
    }
    //获取广告管理类
    public static AdManager getadManager() {
        if (adManager == null)
            adManager = new AdManager(context);
        return adManager;
    }
    //获取拉取管理类
    public static PullsManager getpullsManager() {
        if (pullsManager == null)
            pullsManager = new PullsManager(context);
        return pullsManager;
    }
    //获取数据管理类
    public static DataManager getdataManager() {
        if (dataManager == null)
            dataManager = new DataManager(context);
        return dataManager;
    }
    //获取数据管理2类
    public static Data2Manager getdataManager2() {
        if (dataManager2 == null)
            dataManager2 = new Data2Manager(context);
        return dataManager2;
    }
    //获取数据管理3类
    public static Data3Manager getdataManager3() {
        if (dataManager3 == null)
            dataManager3 = new Data3Manager(context);
        return dataManager3;
    }
    //获取推广管理类
    public static InviteManager getinviteManager() {
        if (inviteManager == null)
            inviteManager = new InviteManager(context);
        return inviteManager;
    }
    //获取Sum存储管理类
    public static SumManager getSumManager() {
        // SumManager and SumManager2 are separate classes with their own cached fields, so asking
        // for one never creates the other.
        if (sumManager == null)
            sumManager = new SumManager(context);
        return sumManager;
    }
    //获取数据管理4类
    public static Data4Manager getdataManager4() {
        if (dataManager4 == null)
            dataManager4 = new Data4Manager(context);
        return dataManager4;
    }


    //获取Sum存储管理类2
    public static SumManager2 getSumManager2() {
        if (sumManager2 == null)
            sumManager2 = new SumManager2(context);
        return sumManager2;
    }
    //获取版本存储管理类
    public static VersionManager getVersionManager() {
        if (versionmanager == null)
            versionmanager = new VersionManager(context);
        return versionmanager;
    }
    //获取tag存储管理类
    public static WebTagManager getWebTagManager() {
        if (webtagmanager == null)
            webtagmanager = new WebTagManager(context);
        return webtagmanager;
    }
    //获取App配置管理类
    public static AppconfigManager getAppconfigManager() {
        if (appconfigManager == null)
            appconfigManager = new AppconfigManager(context);
        // Returns the cached instance even if init has since been called with another context.
        return appconfigManager;
    }

}
