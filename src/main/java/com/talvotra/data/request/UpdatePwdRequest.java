/*
 * Request body that carries a new password with the phone number and verification code used to
 * authorise the reset.
 */
package com.talvotra.data.request;

public class UpdatePwdRequest {

    private String password;
    private String phone;
    private String verifCode;

    //修改密码
    public UpdatePwdRequest(String password, String phone, String verifCode) {
        this.password = password;
        this.phone = phone;
        this.verifCode = verifCode;
    }


}
