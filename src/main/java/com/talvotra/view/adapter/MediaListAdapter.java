/*
 * Keeps its own list of media rows. addAllData appends a page and clearData empties the list, and
 * both then request a full redraw. Each row is inflated from one layout and filled by
 * MediaListHolder.setData with the item at its position.
 */
package com.talvotra.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvotra.R;
import com.talvotra.data.entity.MediaData;
import com.talvotra.view.adapter.holder.MediaListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Media rows bound through MediaListHolder. Pages are appended with addAllData and dropped with
 * clearData.
 */
public class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mCtx;

    /**
     * Owned by the adapter: addAll copies the page's elements in, so adding to or removing from
     * the caller's list later leaves the rows unchanged.
     */
    private List<MediaData> mediaDatas = new ArrayList<>();

    public MediaListAdapter(Activity mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Appends one page after the rows already shown. A null page adds nothing.
     */
    public void addAllData(List<MediaData> data) {
        if (data != null) {
            mediaDatas.addAll(data);
        }
        // Runs even for a null page, which only redraws the unchanged rows.
        notifyDataSetChanged();
    }

    public void clearData() {
        mediaDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.media_list_item_layout, parent, false);
        return new MediaListHolder(mCtx, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a MediaListHolder, so this check passes for each
        // row here.
        if (holder instanceof MediaListHolder) {
            ((MediaListHolder) holder).setData(mCtx, mediaDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mediaDatas.size();
    }
}
