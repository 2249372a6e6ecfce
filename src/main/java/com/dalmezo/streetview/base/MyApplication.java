/*
 * Keeps a static handle to the application and a shared current position; the map SDK starts only
 * through init, not in onCreate.
 */
package com.dalmezo.streetview.base;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.dalmezo.streetview.ui.map.model.PoiBean;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * 当前定位到的位置，由首页的定位更新
     */
    public static PoiBean currentPoi = new PoiBean();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        currentPoi = new PoiBean();
        // SharePreferenceUtils gets its context from Utils, so this must run before any cache
        // access.
        Utils.init(this);
    }

    /**
     * 同意隐私政策后初始化 SDK
     */
    public void init() {
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
    }
}
