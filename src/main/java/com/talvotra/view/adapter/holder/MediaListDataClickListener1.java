/*
 * Sends a click to the holder's onDeleteClick with the MediaData given at construction;
 * MediaListDataClickListener3 and 5 make the same call.
 */
package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.entity.MediaData;

final class MediaListDataClickListener1 implements View.OnClickListener {
    public MediaListDataClickListener1(MediaListHolder holder, MediaData data) {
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
