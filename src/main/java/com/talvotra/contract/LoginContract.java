/*
 * Login contract with three roles: a view, a model that sends a LoginRequest, and a presenter that
 * takes the login result or failure and starts a login from two editable fields.
 */
package com.talvotra.contract;

import android.text.Editable;

import com.talvotra.base.BasePresenter;
import com.talvotra.base.IBaseModel;
import com.talvotra.base.IBaseView;
import com.talvotra.data.request.LoginRequest;
import com.talvotra.data.response.LoginData;

/**
 * Function: LoginContract
 */

public interface LoginContract {
    interface View<T> extends IBaseView<T>{
    }

    interface LoginModelI extends IBaseModel{
        void loadLoginData(LoginRequest mLoginRequest);
    }

    interface Presenter extends BasePresenter{
        void OnLoginSuccess(LoginData data);
        void OnFailed(String message);
        void commitLogin(Editable username, Editable password);
    }
}
