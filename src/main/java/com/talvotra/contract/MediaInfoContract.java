/*
 * Contract for media details: the presenter loads one item, refreshes by media and template id,
 * and records a statistic for a String media id.
 */
package com.talvotra.contract;

import com.talvotra.base.BasePresenter;
import com.talvotra.base.IBaseView;

/**
 * Function: MediaInfoContract
 */

public interface MediaInfoContract {
    interface View <T> extends IBaseView<T>{

    }
    interface Presenter extends BasePresenter{
        void loadMediaData(int mediaId);
        void refreshData(int mediaId,int templateId);
        void addMediaStatic(String mediaId);
    }
}
