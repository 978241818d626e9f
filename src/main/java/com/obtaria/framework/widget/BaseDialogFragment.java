/*
 * Base for dialog fragments whose content is one view kept in mLayoutView and reused when the
 * dialog is re-created. The first onCreateDialog inflates getContentViewId() with the context
 * saved in onAttach, then calls onInflateView and onPrepareData. Later calls detach the existing
 * view from its old parent and call onRefreshData instead. A listener set via
 * setOnPositiveClickListener fires when the fragment is destroyed.
 */
package com.obtaria.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * 显示的根对象
     */
    protected View mLayoutView;

    protected Dialog mDialog;
    protected Context mContext;
    private OnPositiveClickListener onPositiveClickListener;

    public void setOnPositiveClickListener(
            OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires on every onDestroy, however the dialog was closed, so it does not depend on a
        // button press.
        if (onPositiveClickListener != null) {
            onPositiveClickListener.onClick();
        }
    }

    public interface OnPositiveClickListener {
        public void onClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mDialog = super.onCreateDialog(savedInstanceState);

        if (mLayoutView != null) {
            // 把已经存在的 ControlView 从父View移除，才能被加入新的父View
            ViewGroup parent = (ViewGroup) mLayoutView.getParent();
            if (parent != null) {
                parent.removeView(mLayoutView);
            }
            setContentView(mLayoutView);
            // Control 需要可能需要刷新数据
            onRefreshData();
        } else { // mLayoutView 为 null 时才使用 id 创建
            // Inflated with a null root, so the view has no parent until setContentView attaches
            // it.
            mLayoutView = View.inflate(mContext, getContentViewId(), null);
            setContentView(mLayoutView);
            onInflateView(mLayoutView);
            onPrepareData();
        }

        return mDialog;
    }

    public void onInflateView(View inflatedView) {
    }

    public void onPrepareData() {
    }

    public void onRefreshData() {
    }

    protected abstract int getContentViewId();

    public boolean isShowing() {
        // Returns false until onCreateDialog has assigned mDialog.
        return mDialog != null && mDialog.isShowing();
    }

    public void setContentView(View view) {
        mDialog.setContentView(view);
    }


}
