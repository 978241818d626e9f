package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.entity.MediaData;

/**
 * Forwards to onDownloadClick, which MediaListDataClickListener6 also calls, so changing that method
 * affects both clicks.
 */
final class MediaListDataClickListener2 implements View.OnClickListener {
    public MediaListDataClickListener2(MediaListHolder holder, MediaData data) {
        this.holder = holder;
        this.data = data;
    }

    private final MediaListHolder holder;
    private final MediaData data;

    @Override
    public final void onClick(View view) {
        holder.onDownloadClick(data, view);
    }
}
