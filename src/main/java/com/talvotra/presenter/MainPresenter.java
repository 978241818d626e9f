/*
 * Presenter for the main screen: each loadData call fetches the full media list and forwards it to
 * the attached view. A code 0 response goes to OnSuccess, and any other code goes to OnFailed with
 * the server message. Errors are logged and then reported with a fixed message. onDetch nulls the
 * view, and the callbacks check it before use, so results arriving after detach are ignored.
 */
package com.talvotra.presenter;

import android.content.Context;

import com.talvotra.contract.MainContract;
import com.talvotra.data.http.ApiFactory;
import com.talvotra.data.response.MainData;
import com.talvotra.utils.Logger;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.obtaria.framework.data.network.subscribe.ProgressSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainPresenter implements MainContract.Presenter{
    private MainContract.View mView;
    private Context mCtx;
    public MainPresenter(MainContract.View view, Context context) {
        mView = view;
        mCtx = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDetch() {
        if (mView!=null){
            mView = null;
        }
    }

    @Override
    public void loadData() {
        ApiFactory.queryAllMediaList().subscribe(new ProgressSubscriber<ApiResponse<List<MainData>>>(mCtx){
            // onComplete and onSubscribe only call the superclass, so they add no behaviour of
            // their own.
            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

            }

            @Override
            public void onNext(ApiResponse<List<MainData>> value) {
                super.onNext(value);

                if (mView == null) return;
                // Only the code is checked here, so a code 0 response with null data reaches
                // OnSuccess as null.
                if (value.getCode() == 0) {
                    mView.OnSuccess(value.getData());
                } else {
                    mView.OnFailed(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
                if (mView == null) return;
                mView.OnFailed("数据请求异常");
            }
        });
    }
}
