package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.entity.MediaData;

/**
 * This is the third listener routed to onDeleteClick; its holder and data references are final and set
 * only here.
 */
final class MediaListDataClickListener5 implements View.OnClickListener {
    public MediaListDataClickListener5(MediaListHolder holder, MediaData data) {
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
