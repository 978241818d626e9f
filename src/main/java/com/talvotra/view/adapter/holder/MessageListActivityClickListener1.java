/*
 * Passes the captured activity and message, plus the clicked view, to the static
 * MessageListHolder.onItemClick; MessageListActivityClickListener2 makes the same call.
 */
package com.talvotra.view.adapter.holder;

import android.app.Activity;
import android.view.View;

import com.talvotra.data.response.MessageInfoData;

final class MessageListActivityClickListener1 implements View.OnClickListener {
    public MessageListActivityClickListener1(Activity activity, MessageInfoData message) {
        this.activity = activity;
        this.message = message;
    }

    private final Activity activity;
    private final MessageInfoData message;

    @Override
    public final void onClick(View view) {
        // Because the call is static, no holder instance takes part; only the two captured values
        // do.
        MessageListHolder.onItemClick(activity, message, view);
    }
}
