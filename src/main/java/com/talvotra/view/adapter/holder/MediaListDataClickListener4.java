package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.entity.MediaData;

/**
 * Forwards to onPlayerClick, which MediaListDataClickListener7 also calls, passing the clicked view
 * alongside the captured data.
 */
final class MediaListDataClickListener4 implements View.OnClickListener {
    public MediaListDataClickListener4(MediaListHolder holder, MediaData data) {
        this.holder = holder;
        this.data = data;
    }

    private final MediaListHolder holder;
    private final MediaData data;

    @Override
    public final void onClick(View view) {
        holder.onPlayerClick(data, view);
    }
}
