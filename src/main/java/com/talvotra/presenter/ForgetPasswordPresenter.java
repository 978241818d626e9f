/*
 * Drives password recovery in two steps. getVerifCode asks the server to text a code to the phone
 * and, on code 0, tells the view it may proceed. upPassword then sends the new password with the
 * phone and code, and on code 0 tells the view it succeeded. Every failure is shown only as a
 * toast.
 */
package com.talvotra.presenter;

import android.content.Context;

import com.talvotra.contract.ForgetPasswordContract;
import com.talvotra.data.http.ApiFactory;
import com.talvotra.data.request.UpdatePwdRequest;
import com.talvotra.data.request.VerifCode;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.obtaria.framework.data.network.subscribe.ProgressSubscriber;
import com.obtaria.framework.utils.ToastUtils;

public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {

    private Context mCtx;
    private ForgetPasswordContract.View mView;


    public ForgetPasswordPresenter(Context mCtx, ForgetPasswordContract.View mView) {
        this.mCtx = mCtx;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDetch() {

    }

    @Override
    public void getVerifCode(String phoneNumber) {
        VerifCode verifCode = new VerifCode(phoneNumber);
        // The raw ApiResponse is enough because only the code and message are read.
        ApiFactory.getVerifCode(verifCode).subscribe(new ProgressSubscriber<ApiResponse>(mCtx) {
            @Override
            public void onNext(ApiResponse value) {
                super.onNext(value);
                if (value.getCode() == 0) {
                    // Called only on success; a failed send leaves the view's state as it was.
                    mView.isAllowRun(true);
                    ToastUtils.showLong("验证码发送成功！");
                } else {
                    ToastUtils.showLong(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong("验证码发送失败！");
            }
        });
    }

    @Override
    public void upPassword(String pwd, String phone, String verifCode) {
        UpdatePwdRequest updatePwdRequest = new UpdatePwdRequest(pwd, phone, verifCode);
        ApiFactory.updatePassword(updatePwdRequest).subscribe(new ProgressSubscriber<ApiResponse>(mCtx) {
            @Override
            public void onNext(ApiResponse value) {
                super.onNext(value);
                if (value.getCode() == 0) {
                    // The object passed is empty and only signals success; the view receives no
                    // server data.
                    mView.OnSuccess(new Object());
                    ToastUtils.showLong("密码重置成功，请重新登录！");
                } else {
                    ToastUtils.showLong(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong("密码重置失败！");
            }
        });
    }

}
