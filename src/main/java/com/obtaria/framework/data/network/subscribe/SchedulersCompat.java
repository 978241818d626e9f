/*
 * Supplies a transformer for compose() that subscribes upstream on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.obtaria.framework.data.network.subscribe;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换
 */
public class SchedulersCompat {

    /**
     * 在 io 线程请求, 在主线程接收结果
     */
    public static <T> ObservableTransformer<T, T> applyExecutorSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
