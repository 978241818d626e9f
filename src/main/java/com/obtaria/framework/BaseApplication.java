/*
 * Keeps the running Application in a static field that SP, ToastMaster, ToastUtils and ViewUtils
 * read as their Context.
 */
package com.obtaria.framework;

import android.app.Application;

/**
 * 框架的 Application, 保存全局实例
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
