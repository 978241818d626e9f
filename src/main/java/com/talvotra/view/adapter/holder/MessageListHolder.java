/*
 * Binds a message's title and push time to a row and makes a tap on the row open the message
 * detail screen for that message's id. The click handler is static and receives the activity and
 * message from the lambda built in setData, so each rebind installs a listener for the newly bound
 * message.
 */
package com.talvotra.view.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseViewHolder;
import com.talvotra.data.response.MessageInfoData;
import com.talvotra.view.activity.MessageInfoActivity;

public class MessageListHolder extends BaseViewHolder<MessageInfoData> {
    private RelativeLayout mLayout;
    private TextView timeTxt;
    private TextView titleTxt;

    public MessageListHolder(View itemView) {
        super(itemView);
        this.mLayout = (RelativeLayout) itemView.findViewById(R.id.message_list_item_layout);
        this.titleTxt = (TextView) itemView.findViewById(R.id.item_title_txt);
        this.timeTxt = (TextView) itemView.findViewById(R.id.item_time_txt);
    }

    @Override
    public void setData(Activity activity, MessageInfoData t) {
        super.setData(activity, t);
        this.titleTxt.setText(t.getTitle());
        this.timeTxt.setText(t.getPushTime());
        this.mLayout.setOnClickListener(v -> onItemClick(activity, t, v));
    }

    static void onItemClick(Activity activity, MessageInfoData t, View v) {
        MessageInfoActivity.launch(activity, t.getId());
    }
}
