package com.talvotra.view.activity;

import android.view.View;

/**
 * Forwards a view click to the held target, which must be a MediaListActivity.
 */
final class _$Lambda$2 implements View.OnClickListener {
    private final Object target;

    public _$Lambda$2(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((MediaListActivity) this.target).onBackClick(view);
    }
}
