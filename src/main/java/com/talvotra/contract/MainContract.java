/*
 * Minimal contract: a view with only the inherited callbacks and a presenter with one
 * parameterless load.
 */
package com.talvotra.contract;

import com.talvotra.base.BasePresenter;
import com.talvotra.base.IBaseView;

/**
 * Function: MainContract
 */

public interface MainContract {
    interface View<T> extends IBaseView<T> {

    }

    interface Presenter extends BasePresenter {
        void loadData();
    }
}
