package com.talvotra.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvotra.R;
import com.talvotra.data.response.MessageInfoData;
import com.talvotra.view.adapter.holder.PushMessageListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Push message rows bound through PushMessageListHolder; rows take no taps. Pages are appended
 * with addAllData and dropped with clearData.
 */
public class PushMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mCtx;

    private List<MessageInfoData> messageInfoDatas = new ArrayList<>();

    public PushMessageListAdapter(Activity mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Appends one page after the rows already shown. A null page adds nothing.
     */
    public void addAllData(List<MessageInfoData> data) {
        if (data != null) {
            messageInfoDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        messageInfoDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Push rows share the message row layout: the holder looks up the same ids.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.message_list_item_layout, parent, false);
        return new PushMessageListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PushMessageListHolder) {
            ((PushMessageListHolder) holder).setData(mCtx, messageInfoDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return messageInfoDatas.size();
    }
}
