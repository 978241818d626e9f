/*
 * One row of the home list: media id, title and thumbnail, plus a nested MediaData that stays null
 * if the reply leaves it out.
 */
package com.talvotra.data.response;

import com.talvotra.data.entity.MediaData;

//首页Media列表响应参数
public class MainData {

    private int mediaId;
    private String title;
    private String thumbnail;
    private MediaData mediaData;

    public int getMediaId() {
        return mediaId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public MediaData getMediaData() {
        return mediaData;
    }
}
