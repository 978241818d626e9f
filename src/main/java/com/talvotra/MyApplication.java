/*
 * Application subclass that starts the push SDK when the process starts and lazily builds one
 * shared cache helper for stored user data, reached through static accessors.
 */
package com.talvotra;

import cn.jpush.android.api.JPushInterface;

import com.obtaria.framework.BaseApplication;
import com.obtaria.framework.utils.CacheUtils;

public class MyApplication extends BaseApplication {

    private static final String CACHE_NAME = "daikin/cacheUserInfo";
    private static CacheUtils cacheUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        //极光推送初始化
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(getApplicationContext());
    }

    public static CacheUtils getCacheUtilsInstance() {
        // Locking on the class object makes concurrent first calls create only one CacheUtils;
        // later calls still take the lock before returning.
        synchronized (MyApplication.class) {
            if (cacheUtils == null) {
                cacheUtils = CacheUtils.getInstance(MyApplication.getInstance(),CACHE_NAME);
            }
        }
        return cacheUtils;
    }

    public static MyApplication getInstance() {
        // The downcast succeeds only while the base instance is this subclass.
        return (MyApplication) BaseApplication.getInstance();
    }

}
