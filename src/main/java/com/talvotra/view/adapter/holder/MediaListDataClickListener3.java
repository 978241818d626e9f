package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.entity.MediaData;

/**
 * Shares onDeleteClick with MediaListDataClickListener1 and 5; the MediaData passed on is the one given
 * at construction.
 */
final class MediaListDataClickListener3 implements View.OnClickListener {
    public MediaListDataClickListener3(MediaListHolder holder, MediaData data) {
        this.holder = holder;
        this.data = data;
    }

    private final MediaListHolder holder;
    private final MediaData data;

    @Override
    public final void onClick(View view) {
        holder.onDeleteClick(data, view);
    }
}
