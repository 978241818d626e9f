/*
 * Read-only holder for one menu content entry: title, description, and the image address as a
 * single string.
 */
package com.talvotra.data.response;

//菜单内容响应参数
public class ContentListData {

    private String title;
    private String description;
    private String images;//图片地址

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImages() {
        return images;
    }
}
