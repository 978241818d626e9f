package com.talvotra.view.adapter.holder;

import android.view.View;

/**
 * Unlike the other view-only listeners, this one calls onLayoutClick rather than onCancelClick.
 */
final class MediaListViewClickListener3 implements View.OnClickListener {
    public MediaListViewClickListener3(MediaListHolder holder) {
        this.holder = holder;
    }

    private final MediaListHolder holder;

    @Override
    public final void onClick(View view) {
        holder.onLayoutClick(view);
    }
}
