/*
 * Handles login. The two fields are prefilled from the stored UserInfo login name and password,
 * and the login button checks that both are non-empty before passing them to the presenter. On
 * success it opens MainActivity with the background from LoginData and closes this screen. launch
 * sends a close broadcast, then starts this activity from the application context, so callers need
 * no Activity; the forgot-password link opens ForgetPasswordActivity.
 */
package com.talvotra.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseActivity;
import com.talvotra.contract.LoginContract;
import com.talvotra.data.entity.UserInfo;
import com.talvotra.data.response.LoginData;
import com.talvotra.presenter.LoginPresenter;
import com.jaeger.library.StatusBarUtil;
import com.obtaria.framework.BaseApplication;
import com.obtaria.framework.utils.ToastUtils;

/**
 * @Description: 登录
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View<LoginData>{
    private EditText userNameText;
    private EditText pwdText;
    private Button loginBtn;

    private TextView forgetPasswordTxt;
    /**
     * Static flag reset from the "push_key" extra each time initView runs, false when absent.
     * Being static, it is shared by every instance and keeps its value after this screen closes.
     */
    public static boolean isPushPage = false;
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this,this);
    }

    @Override
    protected boolean IsSetLandscape() {
        return false;
    }

    public static void launch() {
        //发送关闭页面的广播，然后打开登录页
        Intent intent = new Intent();
        intent.setAction("con.lcry.close.activity");
        BaseApplication.getInstance().sendBroadcast(intent);
        // Uses the application context, which is why starActivity adds FLAG_ACTIVITY_NEW_TASK,
        // since starting an Activity from a non-Activity context requires a new task.
        starActivity( BaseApplication.getInstance());
    }
    private static void starActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        getIntent().getFlags();
        StatusBarUtil.setTransparent(this);
        initView();
    }

    private void initView() {
        isPushPage = getIntent().getBooleanExtra("push_key",false);
        userNameText = (EditText)findViewById(R.id.login_username_edittext);
        pwdText = (EditText)findViewById(R.id.login_password_edittext);

        // Only non-empty stored values are filled in, so an empty store leaves the fields as the
        // layout defines them.
        String loginName = UserInfo.getUserInfo().getLoginName();
        String pwd = UserInfo.getUserInfo().getPassword();

        if(!TextUtils.isEmpty(loginName))
            userNameText.setText(loginName);

        if(!TextUtils.isEmpty(pwd))
            pwdText.setText(pwd);

        loginBtn = (Button)findViewById(R.id.login_btn);
        forgetPasswordTxt = (TextView)findViewById(R.id.forget_pwd_txt);
        initListener();
    }

    private void initListener() {
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIsNull();
            }
        });

        forgetPasswordTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(ForgetPasswordActivity.class);
            }
        });

    }


    @Override
    public void showProgressView() {

    }

    @Override
    public void hiddenProgressView() {

    }

    @Override
    public void OnSuccess(LoginData loginData) {
        // Opens the main screen with the home background from the login result, then finishes so
        // pressing back does not return to login.
        MainActivity.launch(this,loginData.getHomeBackground());
        finish();
    }

    @Override
    public void OnFailed(String error) {

    }


    /**
     * Checks the user name before the password; the first empty field gets a long toast and focus.
     * The Editable objects themselves are sent to commitLogin untrimmed, so spaces-only input
     * passes this check.
     */
    private void checkIsNull(){
        Editable userName = userNameText.getText();
        Editable pwd = pwdText.getText();

        if(TextUtils.isEmpty(userName)) {
            ToastUtils.showLong("用户名或手机号不能为空");
            userNameText.requestFocus();
            return;
        }

        if(TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("密码不能为空");
            pwdText.requestFocus();
            return;
        }

        mPresenter.commitLogin(userName,pwd);

    }

}
