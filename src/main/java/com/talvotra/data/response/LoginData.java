/*
 * Read-only login reply: access token, user name and type, company and template ids, and the home
 * background address. Int fields read as 0 when the reply leaves them out.
 */
package com.talvotra.data.response;

//登录响应参数
public class LoginData {

    private String accessToken;
    private int templateId;
    private String userName;
    private int userType;
    private int companyId;
    private String homeBackground;//首页背景

    public String getAccessToken() {
        return accessToken;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getHomeBackground() {
        return homeBackground;
    }
}
