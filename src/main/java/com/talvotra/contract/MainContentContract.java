/*
 * Contract for the main content screen: the presenter loads menus and link templates, and the view
 * gets menus for its titles and template items for its content.
 */
package com.talvotra.contract;

import com.talvotra.base.BasePresenter;
import com.talvotra.base.IBaseView;
import com.talvotra.data.response.MenuListData;
import com.talvotra.data.response.TemplateIdData;

import java.util.List;

/**
 * Function: MainContentContract
 */

public interface MainContentContract {
    interface View<T> extends IBaseView<T>{
        void initTitleView(List<MenuListData> menuLists);
        void initContentData(List<TemplateIdData.TemplateIdBean> contentData);
    }

    interface Presenter extends BasePresenter{
        /**
         * Takes the template id as a String, while the other two loads take int ids.
         */
        void loadMenuData(String templateId);
        void loadLinkTemplateData(int menuId);
        void loadTemplateIdData(int id);
    }
}
