/*
 * Lets a user reset a password by phone number. The code button requests a verification code for
 * the entered number through the presenter. The confirm button sends the new password, phone and
 * code after checking that none is blank. A CountTimeView serves as the code button and is locked
 * while its countdown runs; isAllowRun forwards a flag to it, and a successful reset or the second
 * button closes the screen.
 */
package com.talvotra.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvotra.R;
import com.talvotra.base.BaseActivity;
import com.talvotra.contract.ForgetPasswordContract;
import com.talvotra.presenter.ForgetPasswordPresenter;
import com.talvotra.widget.CountTimeView;
import com.jaeger.library.StatusBarUtil;
import com.obtaria.framework.utils.ToastMaster;

/**
 * @Description: 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {

    private EditText phoneNumberTxt;
    private EditText verifCodeTxt;
    private CountTimeView verifCodeBtn;
    private EditText newPasswordTxt;
    private Button okBtn;
    private Button createBtn;

    @Override
    protected ForgetPasswordPresenter getPresenter() {
        return new ForgetPasswordPresenter(this, this);
    }


    @Override
    protected boolean IsSetLandscape() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pwd_layout);
        StatusBarUtil.setTransparent(this);
        initView();

    }

    private void initView() {
        phoneNumberTxt = (EditText) findViewById(R.id.register_username_edittext);
        verifCodeTxt = (EditText) findViewById(R.id.check_username_edittext);
        verifCodeBtn = (CountTimeView) findViewById(R.id.counttime_view);
        newPasswordTxt = (EditText) findViewById(R.id.new_pwd_edittext);
        okBtn = (Button) findViewById(R.id.register_btn);
        createBtn = (Button) findViewById(R.id.create_btn);
        // Total countdown value passed to the code view: 60000.
        verifCodeBtn.setTotaltime(60000);

        // While the countdown runs the button is grey and unclickable, so repeated taps cannot
        // request more codes; onFinish makes it clickable again with the accent colour.
        verifCodeBtn.onDownTime(new CountTimeView.onDownTime() {
            @Override
            public void onDown() {
                verifCodeBtn.setClickable(false);
                verifCodeBtn.setBackgroundResource(R.color.gray);

            }

            @Override
            public void onFinish() {
                verifCodeBtn.setClickable(true);
                verifCodeBtn.setBackgroundResource(R.color.colorAccent);
            }
        });
        initListener();
    }

    private void initListener() {
        createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A blank phone number, after trimming, stops here with a toast; otherwise the trimmed
        // number is sent to the presenter.
        verifCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneNumberTxt.getText().toString().trim())) {
                    ToastMaster.shortToast("手机号码不能为空");
                    return;
                }
                mPresenter.getVerifCode(phoneNumberTxt.getText().toString().trim());
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePWD();
            }
        });

    }

    /**
     * Checks phone, code and new password in that order, stopping at the first blank one with a
     * toast. All three are trimmed, so spaces-only input counts as blank and surrounding spaces
     * are never sent.
     */
    private void updatePWD() {
        String phone = phoneNumberTxt.getText().toString().trim();
        String vCode = verifCodeTxt.getText().toString().trim();
        String nPwd = newPasswordTxt.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastMaster.shortToast("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(vCode)) {
            ToastMaster.shortToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(nPwd)) {
            ToastMaster.shortToast("新密码不能为空");
            return;
        }

        // Argument order is new password, then phone, then code.
        mPresenter.upPassword(nPwd, phone, vCode);


    }


    /**
     * Re-runs initView on a configuration change, which looks up every view again and re-attaches
     * the click listeners and countdown callbacks.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
    }

    @Override
    public void showProgressView() {

    }

    @Override
    public void hiddenProgressView() {

    }

    /**
     * Any success closes the screen; the result object is not read.
     */
    @Override
    public void OnSuccess(Object o) {

        finish();
    }

    @Override
    public void OnFailed(String error) {

    }

    /**
     * Passes the flag straight to the countdown view, which decides what it does with it.
     */
    @Override
    public void isAllowRun(boolean b) {

        verifCodeBtn.isAllowRun(b);
    }


}
