/*
 * One menu entry: its id, its name and the template it links to. The name, link id and link type
 * can be overwritten after parsing.
 */
package com.talvotra.data.response;

//菜单列表响应参数
public class MenuListData {

    private int id;//菜单id
    private String menuName;
    private int linkTemplateId;
    private int linkTemplateType;

    public int getId() {
        return id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getLinkTemplateId() {
        return linkTemplateId;
    }

    public void setLinkTemplateId(int linkTemplateId) {
        this.linkTemplateId = linkTemplateId;
    }

    public void setLinkTemplateType(int linkTemplateType) {
        this.linkTemplateType = linkTemplateType;
    }
}
