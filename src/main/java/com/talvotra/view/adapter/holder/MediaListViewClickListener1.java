package com.talvotra.view.adapter.holder;

import android.view.View;

/**
 * Carries only the holder; lambda$5 receives just the clicked view and no per-item data.
 */
final class MediaListViewClickListener1 implements View.OnClickListener {
    public MediaListViewClickListener1(MediaListHolder holder) {
        this.holder = holder;
    }

    private final MediaListHolder holder;

    @Override
    public final void onClick(View view) {
        holder._lambda$_com_talvotra_view_adapter_holder_MediaListHolder_lambda$5(view);
    }
}
