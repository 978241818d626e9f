package com.talvotra.data.request;

import com.talvotra.data.entity.UserInfo;

/**
 * Request body for the contents of one menu.
 */
public class MenuIdRequest {

    private int menuId;
    private String accessToken = UserInfo.getUserInfo().getAccessToken();

    public MenuIdRequest(int menuId) {
        this.menuId = menuId;
    }
}
