package com.example.administrator.yituiguang;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.fm.openinstall.OpenInstall;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

public class YituiguangApplication extends Application {
    public LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        Daoutil.init(this);
        // Images are held and decoded in Java memory, so Fresco works without its native libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
        SkinManager.getInstance().init(this);
        x.Ext.init(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        OpenInstall.init(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        mLocationClient = new LocationClient(this);
    }
}
