package com.talvotra.view.adapter.holder;

import android.app.Activity;
import android.view.View;

import com.talvotra.data.response.MessageInfoData;

/**
 * Calls the same static onItemClick as MessageListActivityClickListener1, so both behave the same for
 * equal activity and message.
 */
final class MessageListActivityClickListener2 implements View.OnClickListener {
    public MessageListActivityClickListener2(Activity activity, MessageInfoData message) {
        this.activity = activity;
        this.message = message;
    }

    private final Activity activity;
    private final MessageInfoData message;

    @Override
    public final void onClick(View view) {
        MessageListHolder.onItemClick(activity, message, view);
    }
}
