/*
 * Contract for resetting a password: the presenter requests a verification code for a phone
 * number, then submits that code with the new password.
 */
package com.talvotra.contract;

import com.talvotra.base.BasePresenter;
import com.talvotra.base.IBaseView;

/**
 * Function: ForgetPasswordContract
 */

public interface ForgetPasswordContract {

    interface View<T> extends IBaseView<T> {

        void isAllowRun(boolean allow);
    }

    interface Presenter extends BasePresenter {

        void getVerifCode(String telePhone);

        void upPassword(String verifCode, String password, String telePhone);
    }
}
