package com.talvotra.view.adapter.holder;

import android.view.View;

/**
 * Carries only the holder; onCancelClick receives just the clicked view and no per-item data.
 */
final class MediaListViewClickListener1 implements View.OnClickListener {
    public MediaListViewClickListener1(MediaListHolder holder) {
        this.holder = holder;
    }

    private final MediaListHolder holder;

    @Override
    public final void onClick(View view) {
        holder.onCancelClick(view);
    }
}
