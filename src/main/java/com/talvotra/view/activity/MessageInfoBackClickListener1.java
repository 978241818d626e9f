/*
 * Click adapter for MessageInfoActivity: onBackClick there calls finish(), so a click on the
 * registered view closes that screen.
 */
package com.talvotra.view.activity;

import android.view.View;

/**
 * Forwards a view click to the held MessageInfoActivity.
 */
final class MessageInfoBackClickListener1 implements View.OnClickListener {
    private final MessageInfoActivity target;

    public MessageInfoBackClickListener1(MessageInfoActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.onBackClick(view);
    }
}
