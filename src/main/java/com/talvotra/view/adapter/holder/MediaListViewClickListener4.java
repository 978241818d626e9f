package com.talvotra.view.adapter.holder;

import android.view.View;

/**
 * Forwards to onCancelClick like MediaListViewClickListener1 and 2; the holder reference is final and
 * set once.
 */
final class MediaListViewClickListener4 implements View.OnClickListener {
    public MediaListViewClickListener4(MediaListHolder holder) {
        this.holder = holder;
    }

    private final MediaListHolder holder;

    @Override
    public final void onClick(View view) {
        holder.onCancelClick(view);
    }
}
