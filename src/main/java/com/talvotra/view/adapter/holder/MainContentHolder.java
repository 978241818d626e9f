/*
 * Binds one template entry to a list row and makes a tap on the row open a screen chosen by the
 * entry's linked template type. The title and description appear only when non-empty, and the icon
 * path goes through ApiConstants.getUrl before GlideHelper loads it. setData must run before a tap
 * does anything, because it stores the activity used for launching and installs the click
 * listener.
 */
package com.talvotra.view.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseViewHolder;
import com.talvotra.data.http.ApiConstants;
import com.talvotra.data.response.TemplateIdData;
import com.talvotra.view.activity.ContentTemplateActivity;
import com.talvotra.view.activity.MainContentActivity;
import com.talvotra.view.activity.MediaListActivity;
import com.talvotra.view.activity.MessageListActivity;
import com.talvotra.view.activity.SimpleBrowserActivity;
import com.talvotra.view.activity.TemplateInfoActivity;
import com.obtaria.framework.transform.glide.GlideHelper;

public class MainContentHolder extends BaseViewHolder<TemplateIdData.TemplateIdBean> {
    /**
     * Activity stored by setData and read by onItemClick to launch the next screen. It is null
     * until the first bind.
     */
    private Activity mCtx;
    private ImageView iconImg;
    private RelativeLayout itemLayout;
    private TextView describeTxt;
    private TextView titleTxt;

    public MainContentHolder(View itemView) {
        super(itemView);
        this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        this.titleTxt = (TextView) itemView.findViewById(R.id.item_name_txt);
        this.describeTxt = (TextView) itemView.findViewById(R.id.item_describe_txt);
        this.iconImg = (ImageView) itemView.findViewById(R.id.item_icon_img);
    }

    @Override
    public void setData(Activity activity, TemplateIdData.TemplateIdBean bean) {
        super.setData(activity, bean);
        this.mCtx = activity;
        // Empty or null text collapses the view with GONE so the row leaves no blank gap. The
        // VISIBLE branch is needed because a recycled holder may have hidden the view for an
        // earlier item.
        if (TextUtils.isEmpty(bean.getDescription())) {
            this.describeTxt.setVisibility(View.GONE);
        } else {
            this.describeTxt.setVisibility(View.VISIBLE);
            this.describeTxt.setText(bean.getDescription());
        }
        if (TextUtils.isEmpty(bean.getTitle())) {
            this.titleTxt.setVisibility(View.GONE);
        } else {
            this.titleTxt.setVisibility(View.VISIBLE);
            this.titleTxt.setText(bean.getTitle());
        }
        GlideHelper.getInstance().display(ApiConstants.getUrl(bean.getIconUrl()), this.iconImg);
        // The lambda captures this bean, so rebinding a recycled row replaces the listener and a
        // tap acts on the most recently bound entry.
        this.itemLayout.setOnClickListener(v -> onItemClick(bean, v));
    }

    // Opens the screen that matches the item's linked template type
    void onItemClick(TemplateIdData.TemplateIdBean bean, View v) {
        // Types 0 to 4 and 7 each open a different activity. Any other value, for example 5, falls
        // to default and the tap does nothing.
        switch (bean.getLinkTemplateType()) {
            case 0:
                MainContentActivity.launch(this.mCtx, bean.getLinkTemplateId());
                return;
            case 1:
                ContentTemplateActivity.launch(this.mCtx, bean.getLinkTemplateId(), bean.getTitle());
                return;
            case 2:
                TemplateInfoActivity.launch(this.mCtx, bean.getLinkTemplateId(), bean.getTitle());
                return;
            case 3:
                MediaListActivity.launch(this.mCtx);
                return;
            case 4:
                MessageListActivity.launch(this.mCtx);
                return;
            case 7:
                String pageUrl = bean.getPageUrl();
                String pageName = bean.getTitle();
                // For type 7, a missing page address falls back to ApiConstants.DEFAULT_LINK_URL,
                // while the title is passed as the page name even if it is empty.
                if (TextUtils.isEmpty(pageUrl)) {
                    pageUrl = ApiConstants.DEFAULT_LINK_URL;
                }
                SimpleBrowserActivity.launch(this.mCtx, pageUrl, pageName);
                return;
            default:
                return;
        }
    }
}
