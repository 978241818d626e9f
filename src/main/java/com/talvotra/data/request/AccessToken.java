package com.talvotra.data.request;

import com.talvotra.data.entity.UserInfo;

/**
 * Request body that carries only the stored access token, plus an optional id (media statistics).
 */
public class AccessToken {

    private String id;
    private String accessToken = UserInfo.getUserInfo().getAccessToken();

    public void setId(String id) {
        this.id = id;
    }
}
