/*
 * Click adapter that passes the clicked view unchanged to MessageListActivity's package-visible
 * onBackClick, so it fits any View.OnClickListener slot.
 */
package com.talvotra.view.activity;

import android.view.View;

/**
 * Forwards a view click to the held MessageListActivity.
 */
final class MessageListBackClickListener implements View.OnClickListener {
    private final MessageListActivity target;

    public MessageListBackClickListener(MessageListActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.onBackClick(view);
    }
}
