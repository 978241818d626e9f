/*
 * Read-only holder for the share link the server returns for a template.
 */
package com.talvotra.data.entity;

/**
 * 模板分享链接
 */
public class ShareUrl {

    private String url;

    public String getUrl() {
        return url;
    }
}
