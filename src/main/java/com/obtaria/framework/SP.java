/*
 * Wraps one private SharedPreferences file, opened by name through the global Application, with
 * typed getters and putters; the putters write in the background.
 */
package com.obtaria.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名称打开的 SharedPreferences
 */
public class SP {

    private final SharedPreferences sp;

    public SP(String name) {
        // Requires BaseApplication.onCreate to have run first, because getInstance returns null
        // before that and this line would then throw.
        sp = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 清空全部数据, 返回是否写入成功
     */
    public boolean clear() {
        // commit writes synchronously, unlike the apply used by the put methods, so its success
        // can be returned.
        return sp.edit().clear().commit();
    }
}
