/*
 * Read-only model of one template: its name, its media fields, and a list of icon entries that
 * each hold only an icon URL.
 */
package com.talvotra.data.request;

import java.util.List;

/**
 * 商品模板信息: name, icon row, and the media (thumbnail, url, name) shown on the template page.
 */
public class TemplateInfoData {

    private int id;//视频id
    private String templateName;
    private String thumbnail;
    private String mediaUrl;
    private String mediaName;
    /**
     * Stays null if the reply has no iconList, so callers should check it before iterating.
     */
    private List<IconListBean> iconList;

    public int getId() {
        return id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public List<IconListBean> getIconList() {
        return iconList;
    }

    /**
     * Static, so a deserializer can create it without an outer TemplateInfoData instance.
     */
    public static class IconListBean {

        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
