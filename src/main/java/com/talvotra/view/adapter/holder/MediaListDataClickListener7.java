package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.entity.MediaData;

/**
 * Shares onPlayerClick with MediaListDataClickListener4; the MediaData is the one given at construction
 * and is not looked up again on click.
 */
final class MediaListDataClickListener7 implements View.OnClickListener {
    public MediaListDataClickListener7(MediaListHolder holder, MediaData data) {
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
