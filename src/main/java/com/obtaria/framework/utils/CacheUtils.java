/*
 * Hands out one CacheUtils per cache folder under the app's cache directory and creates the folder
 * the first time it is requested.
 */
package com.obtaria.framework.utils;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用缓存目录下的一个缓存文件夹, 每个文件夹一个实例
 */
public class CacheUtils {

    private static final Map<String, CacheUtils> instances = new HashMap<>();

    private final File cacheDir;

    private CacheUtils(File cacheDir) {
        this.cacheDir = cacheDir;
        // mkdirs returns false when the folder already exists, and its result is not checked here.
        cacheDir.mkdirs();
    }

    public static synchronized CacheUtils getInstance(Context ctx, String cacheName) {
        File dir = new File(ctx.getCacheDir(), cacheName);
        // The map is keyed by absolute path, so repeated calls with the same name return the same
        // object.
        CacheUtils cacheUtils = instances.get(dir.getAbsolutePath());
        if (cacheUtils == null) {
            cacheUtils = new CacheUtils(dir);
            instances.put(dir.getAbsolutePath(), cacheUtils);
        }
        return cacheUtils;
    }
}
