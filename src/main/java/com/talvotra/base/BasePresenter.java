/*
 * Lifecycle hooks that each contract's Presenter interface inherits.
 */
package com.talvotra.base;

/**
 * Function: BasePresenter
 */

public interface BasePresenter {

    void start();

    void complete();

    void onDetch();
}
