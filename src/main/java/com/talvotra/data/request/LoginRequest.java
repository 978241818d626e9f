package com.talvotra.data.request;

/**
 * 登录请求参数. The constructor takes the password first, then the user name.
 */
public class LoginRequest {

    private String password;
    private String userName;//用户名或手机号

    public LoginRequest(String password, String userName) {
        this.password = password;
        this.userName = userName;
    }
}
