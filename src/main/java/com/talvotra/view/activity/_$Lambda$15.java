package com.talvotra.view.activity;

import android.view.View;

/**
 * Passes the captured row view and position, plus the clicked view, to TemplateInfoActivity. The
 * position is fixed when built.
 */
final class _$Lambda$15 implements View.OnClickListener {
    private final int position;
    private final Object target;
    private final Object itemView;

    public _$Lambda$15(int position, Object target, Object itemView) {
        this.position = position;
        this.target = target;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        ((TemplateInfoActivity) this.target).onImageClick((View) this.itemView, this.position, view);
    }
}
