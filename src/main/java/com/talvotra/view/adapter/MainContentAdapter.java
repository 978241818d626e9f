/*
 * Lists TemplateIdBean items, inflating one MainContentHolder per row and handing each bean to it
 * for drawing. It starts empty until setData supplies a list. Each setData call redraws every row
 * through notifyDataSetChanged.
 */
package com.talvotra.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvotra.R;
import com.talvotra.data.response.TemplateIdData;
import com.talvotra.view.adapter.holder.MainContentHolder;

import java.util.List;

public class MainContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mCtx;

    private List<TemplateIdData.TemplateIdBean> templateIdDatas;

    public MainContentAdapter(Activity mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<TemplateIdData.TemplateIdBean> data) {
        // The previous list is emptied in place, so any other holder of that list sees it cleared;
        // the same list passed again is kept.
        if (templateIdDatas != null && templateIdDatas != data) {
            templateIdDatas.clear();
            templateIdDatas = null;
        }
        this.templateIdDatas = data;
        // Without this call, RecyclerView would keep drawing rows from the previous list's size
        // and contents.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.main_content_item_layout, parent, false);
        return new MainContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MainContentHolder) {
            final MainContentHolder contentHolder = (MainContentHolder) holder;
            // The holder does all of the per-item rendering. It gets the activity so that it can
            // use it for views or resources.
            contentHolder.setData(mCtx, templateIdDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called the count is zero, so onBindViewHolder never indexes a null
        // list.
        return templateIdDatas == null ? 0 : templateIdDatas.size();
    }

}
