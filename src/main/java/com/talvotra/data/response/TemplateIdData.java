/*
 * A template's link list: template id, type and name, plus TemplateIdBean entries. Each entry
 * gives one link's title, description, icon, target template id, link type and page URL.
 */
package com.talvotra.data.response;

import java.util.List;

//模板链接列表响应参数
public class TemplateIdData {

    private int templateId;
    private int templateType;
    private String templateName;
    /**
     * Stays null if the reply has no list, so check it before iterating or taking its size.
     */
    private List<TemplateIdBean> list;

    public int getTemplateId() {
        return templateId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public List<TemplateIdBean> getList() {
        return list;
    }

    /**
     * Static nested class, so deserialization can create entries without an outer TemplateIdData.
     */
    public static class TemplateIdBean {

        private String title;
        private String description;
        private String iconUrl;
        private int linkTemplateId;
        private int linkTemplateType;//0内容 1内容模板 2模板详情 3视频列表 4消息列表 7网页
        private String pageUrl;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getLinkTemplateId() {
            return linkTemplateId;
        }

        public int getLinkTemplateType() {
            return linkTemplateType;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
