/*
 * Click adapter that passes the clicked view unchanged to PushMessageListActivity's
 * package-visible onBackClick, so it fits any View.OnClickListener slot.
 */
package com.talvotra.view.activity;

import android.view.View;

/**
 * Forwards a view click to the held PushMessageListActivity.
 */
final class PushMessageListBackClickListener implements View.OnClickListener {
    private final PushMessageListActivity target;

    public PushMessageListBackClickListener(PushMessageListActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.onBackClick(view);
    }
}
