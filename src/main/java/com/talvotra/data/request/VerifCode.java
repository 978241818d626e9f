/*
 * Request body holding the phone number that a verification code is sent to.
 */
package com.talvotra.data.request;

public class VerifCode {

    private String phone;

    //获取验证码
    public VerifCode(String phone) {
        this.phone = phone;
    }
}
