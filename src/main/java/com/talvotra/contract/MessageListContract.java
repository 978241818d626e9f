/*
 * Contract for message lists, whose presenter loads message info by id and refreshes a page for a
 * given template id.
 */
package com.talvotra.contract;

import com.talvotra.base.BasePresenter;
import com.talvotra.base.IBaseView;

/**
 * Function: MessageListContract
 */

public interface MessageListContract {

    interface View <T> extends IBaseView<T>{

    }

    interface Presenter extends BasePresenter{
        void loadMessageInfo(int paseId);
        void refreshData(int page,int TemplateId);
    }
}
