package com.obtaria.framework.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class Utils {

    /**
     * url 最后一个 '/' 之后的部分
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * 下载文件的目录: 应用外部存储的 Download 目录, 即 DownloadManager 按
     * setDestinationInExternalFilesDir(ctx, DIRECTORY_DOWNLOADS, name) 写入的位置
     */
    public static String getExternalCacheDir(Context ctx) {
        return getExternalCacheFileDir(ctx, 0);
    }

    /**
     * 按类型分的下载目录: 类型 0 为 Download 目录本身, 其他类型为其下以类型命名的子目录
     */
    public static String getExternalCacheFileDir(Context ctx, int type) {
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (type != 0) {
            dir = new File(dir, String.valueOf(type));
        }
        dir.mkdirs();
        return dir.getPath();
    }

    public static boolean isExist(String path) {
        return new File(path).exists();
    }
}
