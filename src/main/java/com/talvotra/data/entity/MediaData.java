package com.talvotra.data.entity;

/**
 * 视频信息: title, media url and thumbnail of one media item.
 */
public class MediaData {

    private String title;//标题
    private String url;//视频地址
    private String thumbnail;//缩略图

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
