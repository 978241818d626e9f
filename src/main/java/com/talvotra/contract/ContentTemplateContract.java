/*
 * Pairs a view that shows content lists and template info with a presenter that loads menus,
 * content, template info and a share link, each by a numeric id.
 */
package com.talvotra.contract;

import com.talvotra.base.BasePresenter;
import com.talvotra.base.IBaseView;
import com.talvotra.data.request.TemplateInfoData;
import com.talvotra.data.response.ContentListData;

import java.util.ArrayList;

/**
 * Function: ContentTemplateContract
 */

public interface ContentTemplateContract {
    interface View<T> extends IBaseView<T>{
        void initCountentList(ArrayList<ContentListData> contentListData);
        /**
         * TemplateInfoData comes from the request package even though here it is delivered to the
         * view.
         */
        void initTemplateInfo(TemplateInfoData templateInfo);
    }

    interface Presenter extends BasePresenter{
        void loadMenuListData(int templateId);
        void loadContentData(int menuId);
        void loadTemplateInfoData(int templateId);
        void getTemplateShareUrl(int templateId);
    }
}
