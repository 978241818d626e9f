/*
 * Sends a click to onDownloadClick with the captured MediaData, the same path as
 * MediaListDataClickListener2, so a change there affects both clicks.
 */
package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.entity.MediaData;

final class MediaListDataClickListener6 implements View.OnClickListener {
    public MediaListDataClickListener6(MediaListHolder holder, MediaData data) {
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
