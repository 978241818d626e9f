package com.talvotra.view.activity;

import android.view.View;

/**
 * Passes the captured row view and position, plus the clicked view, to ContentTemplateActivity.
 * The position is fixed when built.
 */
final class _$Lambda$14 implements View.OnClickListener {
    private final int position;
    private final Object target;
    private final Object itemView;

    public _$Lambda$14(int position, Object target, Object itemView) {
        this.position = position;
        this.target = target;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        ((ContentTemplateActivity) this.target).onImageClick((View) this.itemView, this.position, view);
    }
}
