package com.talvotra.view.activity;

import android.view.View;

/**
 * Forwards a view click to the held target, which must be a PushMessageListActivity.
 */
final class _$Lambda$5 implements View.OnClickListener {
    private final Object target;

    public _$Lambda$5(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((PushMessageListActivity) this.target).onBackClick(view);
    }
}
