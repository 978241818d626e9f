/*
 * Calls the holder's onCancelClick with only the clicked view, as MediaListViewClickListener1 and
 * 4 do, so no item data travels with it.
 */
package com.talvotra.view.adapter.holder;

import android.view.View;

final class MediaListViewClickListener2 implements View.OnClickListener {
    public MediaListViewClickListener2(MediaListHolder holder) {
        this.holder = holder;
    }

    private final MediaListHolder holder;

    @Override
    public final void onClick(View view) {
        holder.onCancelClick(view);
    }
}
