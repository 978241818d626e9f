package com.talvotra.view.adapter.holder;

import android.view.View;

/**
 * Unlike the other view-only listeners, this one calls lambda$1 rather than lambda$5.
 */
final class MediaListViewClickListener3 implements View.OnClickListener {
    public MediaListViewClickListener3(MediaListHolder holder) {
        this.holder = holder;
    }

    private final MediaListHolder holder;

    @Override
    public final void onClick(View view) {
        holder._lambda$_com_talvotra_view_adapter_holder_MediaListHolder_lambda$1(view);
    }
}
