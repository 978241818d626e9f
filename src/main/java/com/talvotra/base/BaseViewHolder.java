/*
 * Generic RecyclerView holder whose setData is an empty hook that subclasses override to bind an
 * item of type T.
 */
package com.talvotra.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Function: BaseViewHolder
 */

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(Activity activity,T data){

    }
}
