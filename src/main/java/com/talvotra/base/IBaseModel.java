/*
 * Single-method model contract; LoginContract.LoginModelI extends it with a login call.
 */
package com.talvotra.base;

/**
 * Function: IBaseModel
 */

public interface IBaseModel {
    void request();
}
