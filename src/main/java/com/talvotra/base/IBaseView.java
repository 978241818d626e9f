/*
 * View callbacks for a typed result, a failure message and progress display.
 */
package com.talvotra.base;

/**
 * Function: IBaseView
 */

public interface IBaseView<T> {
    void OnSuccess(T data);

    void OnFailed(String message);

    void showProgressView();

    void hiddenProgressView();
}
