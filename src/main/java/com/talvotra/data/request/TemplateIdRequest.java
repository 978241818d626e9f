package com.talvotra.data.request;

import com.talvotra.data.entity.UserInfo;

/**
 * Request body for everything keyed by a template id (links, menus, template info, share link).
 */
public class TemplateIdRequest {

    private String templateId;
    private String accessToken = UserInfo.getUserInfo().getAccessToken();

    public TemplateIdRequest(String templateId) {
        this.templateId = templateId;
    }
}
