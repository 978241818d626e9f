package com.talvotra.view.activity;

import android.view.View;

/**
 * Forwards a view click to the held target, which must be a MessageListActivity.
 */
final class _$Lambda$4 implements View.OnClickListener {
    private final Object target;

    public _$Lambda$4(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((MessageListActivity) this.target).onBackClick(view);
    }
}
