/*
 * Request body for messages, built with either an id for a detail query or a page number and page
 * size for a list query.
 */
package com.talvotra.data.request;

import com.talvotra.data.entity.UserInfo;

public class MessageRequest {

    private int id;
    private int pNo;//当前页
    private int pSize;//每页大小
    /**
     * The token is read as each instance is created, so the request carries whatever token the
     * user holder had at that moment.
     */
    private String accessToken = UserInfo.getUserInfo().getAccessToken();

    //详情请求参数
    public MessageRequest(int id) {
        this.id = id;
    }

    //列表请求参数
    public MessageRequest(int pNo, int pSize) {
        this.pNo = pNo;
        this.pSize = pSize;
    }
}
