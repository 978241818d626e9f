/*
 * Request body that holds either a media id for a detail query or a page number and page size for
 * a list query, and stamps each one with the current user's access token.
 */
package com.talvotra.data.request;

import com.talvotra.data.entity.UserInfo;

public class MediaByIdParams {

    private String id;
    private String accessToken;
    private int pNo;//当前页
    private int pSize;//每页大小

    //详情请求参数
    public MediaByIdParams(String id) {
        this.id = id;
        this.accessToken = UserInfo.getUserInfo().getAccessToken();
    }

    //列表请求参数
    public MediaByIdParams(int pNo, int pSize) {
        this.accessToken = UserInfo.getUserInfo().getAccessToken();
        this.pNo = pNo;
        this.pSize = pSize;
    }
}
