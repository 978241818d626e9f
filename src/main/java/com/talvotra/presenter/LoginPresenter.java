/*
 * Handles the login screen. commitLogin stores the typed name and password and hands a request to
 * the model, which calls back here. On success, the credentials are saved to the shared user-info
 * holder, the device is tagged for push by company, and the view is told. On failure, the error is
 * shown as a toast.
 */
package com.talvotra.presenter;

import android.content.Context;
import android.text.Editable;

import cn.jpush.android.api.JPushInterface;

import com.talvotra.contract.LoginContract;
import com.talvotra.data.entity.UserInfo;
import com.talvotra.data.request.LoginRequest;
import com.talvotra.data.response.LoginData;
import com.talvotra.model.LoginModel;
import com.talvotra.utils.Logger;
import com.talvotra.view.receive.MyJPushReceiver;
import com.obtaria.framework.utils.ToastUtils;

import java.util.HashSet;
import java.util.Set;

public class LoginPresenter implements LoginContract.Presenter {

    private Context mCtx;
    private LoginContract.View mView;
    private LoginContract.LoginModelI mModel;

    private final String TAG = LoginPresenter.class.getSimpleName();
    private String password;
    private String userName;

    public LoginPresenter(Context mCtx, LoginContract.View mView) {
        this.mCtx = mCtx;
        this.mView = mView;
        // The model receives this presenter, so its callbacks return to start, complete,
        // OnLoginSuccess and OnFailed below.
        mModel = new LoginModel(mCtx, this);

    }

    @Override
    public void start() {
        Logger.d(TAG, "===========开始请求");
    }

    @Override
    public void complete() {
        Logger.d(TAG, "===========开始完成");
    }

    /**
     * 登录操作
     *
     * @param user  用户名
     * @param parms 密码
     */
    @Override
    public void commitLogin(Editable user, Editable parms) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        userName = String.valueOf(user);
        password = String.valueOf(parms);
        // The constructor takes the password first and the user name second.
        LoginRequest loginRequest = new LoginRequest(password, userName);
        mModel.loadLoginData(loginRequest);
    }

    /**
     * @param loginData 登录成功回调
     */
    @Override
    public void OnLoginSuccess(LoginData loginData) {
        ToastUtils.showLong("登录成功!");
        Logger.d(TAG, "===========登录成功");
        // The credentials are saved only here, after the server accepts them, so a failed login
        // leaves the stored ones unchanged.
        UserInfo.getUserInfo().setLoginName(userName);
        UserInfo.getUserInfo().setPassword(password);
        Set<String> jPushSet = new HashSet<>();
        // The company id was stored by the model before this callback, so a company id of 7 gives
        // the tag "companyId_7".
        jPushSet.add("companyId_" + UserInfo.getUserInfo().getCompanyId());
        JPushInterface.setTags(mCtx, jPushSet, MyJPushReceiver.mAliasCallback);
        mView.OnSuccess(loginData);
    }

    /**
     * @param error 登录失败回调
     */
    @Override
    public void OnFailed(String error) {
        // Shows either the server's message or the model's fixed error text.
        ToastUtils.showLong(error);
    }

    @Override
    public void onDetch() {

    }


}
