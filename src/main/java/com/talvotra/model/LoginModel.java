/*
 * Sends a login request and relays its lifecycle to the presenter. Subscribing calls the
 * presenter's start(). A response with code 0 fills the shared user-info holder and then reports
 * success; any other code reports the server's message. A network error calls complete() and
 * reports a fixed failure text.
 */
package com.talvotra.model;

import android.content.Context;

import com.talvotra.contract.LoginContract;
import com.talvotra.data.entity.UserInfo;
import com.talvotra.data.http.ApiFactory;
import com.talvotra.data.request.LoginRequest;
import com.talvotra.data.response.LoginData;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.obtaria.framework.data.network.subscribe.ProgressSubscriber;

import io.reactivex.disposables.Disposable;

public class LoginModel implements LoginContract.LoginModelI {


    private LoginContract.Presenter mPresenter;
    private Context mCtx;

    public LoginModel(Context mCtx, LoginContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
        this.mCtx = mCtx;
    }

    @Override
    public void request() {

    }

    /**
     * @param loginRequest 登录参数
     */
    @Override
    public void loadLoginData(LoginRequest loginRequest) {
        ApiFactory.login(loginRequest).subscribe(new ProgressSubscriber<ApiResponse<LoginData>>(mCtx) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Runs only after a normal finish; onError below calls complete() itself, because
                // RxJava ends a stream with either onComplete or onError, never both.
                mPresenter.complete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mPresenter.start();
            }

            @Override
            public void onNext(ApiResponse<LoginData> loginDataApiResponse) {
                super.onNext(loginDataApiResponse);
                // Code 0 marks success; the data is read only on that branch.
                if (loginDataApiResponse.getCode() == 0) {
                    // The numeric company id is stored as a string twice, as the app key and as
                    // the company id.
                    UserInfo.getUserInfo().setAppKey("" + loginDataApiResponse.getData().getCompanyId());
                    UserInfo.getUserInfo().setAccessToken(loginDataApiResponse.getData().getAccessToken());
                    UserInfo.getUserInfo().setTemplateId(loginDataApiResponse.getData().getTemplateId());
                    UserInfo.getUserInfo().setUserName(loginDataApiResponse.getData().getUserName());
                    UserInfo.getUserInfo().setUserType(loginDataApiResponse.getData().getUserType());
                    UserInfo.getUserInfo().setCompanyId("" + loginDataApiResponse.getData().getCompanyId());
                    // The presenter is notified only after the holder is filled, so LoginPresenter
                    // can build its push tag from the stored company id.
                    mPresenter.OnLoginSuccess(loginDataApiResponse.getData());
                } else {
                    mPresenter.OnFailed(loginDataApiResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPresenter.complete();
                mPresenter.OnFailed("登录失败，请重登录");
            }
        });
    }
}
