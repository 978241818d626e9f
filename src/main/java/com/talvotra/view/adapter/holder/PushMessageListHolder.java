/*
 * Binds a pushed message into a row with no click action. The first line shows the title in corner
 * brackets followed by the content, and the second shows the push time.
 */
package com.talvotra.view.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseViewHolder;
import com.talvotra.data.response.MessageInfoData;

public class PushMessageListHolder extends BaseViewHolder<MessageInfoData> {
    private RelativeLayout mLayout;
    private TextView timeTxt;
    private TextView titleTxt;

    public PushMessageListHolder(View itemView) {
        super(itemView);
        this.mLayout = (RelativeLayout) itemView.findViewById(R.id.message_list_item_layout);
        this.titleTxt = (TextView) itemView.findViewById(R.id.item_title_txt);
        this.timeTxt = (TextView) itemView.findViewById(R.id.item_time_txt);
    }

    @Override
    public void setData(Activity activity, MessageInfoData t) {
        super.setData(activity, t);
        // For title A and content B the text is 【A】 B. A null title or content appears as the word
        // null through string concatenation.
        this.titleTxt.setText("【" + t.getTitle() + "】 " + t.getContent());
        this.timeTxt.setText(t.getPushTime());
    }
}
