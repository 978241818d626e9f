package com.talvotra.view.activity;

import android.view.View;

/**
 * Forwards a view click to the held target, which must be a MessageInfoActivity.
 */
final class _$Lambda$3 implements View.OnClickListener {
    private final Object target;

    public _$Lambda$3(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((MessageInfoActivity) this.target).onBackClick(view);
    }
}
