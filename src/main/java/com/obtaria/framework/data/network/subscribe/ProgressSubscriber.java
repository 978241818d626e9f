/*
 * Base Observer that shows a loading dialog while a request runs, if it is given a live Activity.
 * It hides the dialog when the stream errors or completes. Subclasses take results in onNext and
 * must call super in onError and onComplete, or the dialog stays up.
 */
package com.obtaria.framework.data.network.subscribe;

import android.app.Activity;
import android.content.Context;

import com.obtaria.framework.widget.ProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求的 Observer: context 为 Activity 时, 从订阅到结束显示 ProgressDialog. 结果由子类处理.
 */
public class ProgressSubscriber<T> implements Observer<T> {

    private final Context mContext;
    private ProgressDialog mProgressDialog;

    public ProgressSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A non-Activity context, or an Activity that is already finishing, gets no dialog,
        // because a window cannot be shown for a finishing Activity.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // 数据由子类处理
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    /**
     * The null check covers the case where no dialog was made, and isShowing keeps it from being
     * dismissed twice.
     */
    private void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
