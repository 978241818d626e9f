/*
 * Keeps the signed-in user's session values in memory, each loaded once from a preference store
 * named USER_DATA when the single instance is built. Each setter updates its field and writes the
 * same value to the store under its key, so the two stay equal. getUserInfo creates the instance
 * lazily, and clear empties the store and drops the instance, so the next getUserInfo builds a new
 * one that reads empty strings and zeros.
 */
package com.talvotra.data.entity;

import com.obtaria.framework.SP;

/**
 * 用户信息
 */

public class UserInfo {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String TEMPLATE_ID = "template_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_TYPE = "user_type";
    private static final String LOGIN_NAME = "login_name";
    private static final String PASSWORD = "password";
    private static final String COMPANY_ID = "company_id";

    /**
     * Unlike the other keys this is an instance field, yet appKey reads it during field
     * initialization; Java runs field initializers in textual order, so it is already set by then.
     */
    private String APPKEY = "AppKey";
    private static UserInfo userInfo;
    /**
     * sp must be declared before the fields below because their initializers read from it in
     * order; a missing key yields an empty string or 0.
     */
    private SP sp=new SP("USER_DATA");
    private String accessToken=sp.getString(ACCESS_TOKEN,"");
    private int templateId=sp.getInt(TEMPLATE_ID,0);
    private String userName=sp.getString(USER_NAME,"");
    private int userType=sp.getInt(USER_TYPE,0);
    private String appKey=sp.getString(APPKEY,"");
    private String loginName=sp.getString(LOGIN_NAME,"");
    private String password=sp.getString(PASSWORD,"");
    private String companyId=sp.getString(COMPANY_ID,"");

    private UserInfo() {

    }


    /**
     * Returns the cached instance, building it on the first call or on the first call after clear.
     */
    public static UserInfo getUserInfo(){
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
        sp.putString(COMPANY_ID,companyId);
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
        sp.putString(LOGIN_NAME,loginName);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        sp.putString(PASSWORD,password);
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Writes the store before the field, the reverse of the other setters; the end state is the
     * same.
     */
    public void setAppKey(String appKey) {
        sp.putString(APPKEY,appKey);
        this.appKey = appKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        sp.putString(ACCESS_TOKEN,accessToken);
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
        sp.putInt(TEMPLATE_ID,templateId);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        sp.putString(USER_NAME,userName);
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
        sp.putInt(USER_TYPE,userType);
    }

    /**
     * Drops the static reference before clearing, so callers still holding the old object keep its
     * earlier values; the result is whatever SP.clear reports.
     */
    public boolean clear(){

        userInfo = null;
        return sp.clear();

    }
}
