/*
 * Click adapter that passes the clicked view unchanged to MediaListActivity's package-visible
 * onBackClick, so it can fill any View.OnClickListener slot.
 */
package com.talvotra.view.activity;

import android.view.View;

/**
 * Forwards a view click to the held MediaListActivity.
 */
final class MediaListBackClickListener implements View.OnClickListener {
    private final MediaListActivity target;

    public MediaListBackClickListener(MediaListActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.onBackClick(view);
    }
}
