/*
 * Shows MenuListData menu names with one row highlighted by a colour_27BCF3 background and white
 * text; other rows get a transparent background and color_999999 text. The list arrives through
 * setData, which refreshes every row. Binding paints each row from selectIndex, which starts at 0,
 * and records the highlighted TextView. A click swaps the highlight directly to the tapped row in
 * setSelectView and then passes the position to pickerListener.
 */
package com.talvotra.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.data.response.MenuListData;

import java.util.ArrayList;

public class MenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    ArrayList<MenuListData> listDatas;
    /**
     * Position drawn as highlighted. It starts at 0, so the first menu is highlighted before any
     * click, and it changes only in onItemClick.
     */
    private int selectIndex = 0;
    /**
     * TextView that holds the highlight, so setSelectView can restore it to the plain colours
     * before highlighting another row.
     */
    private TextView textView;

    private onItemClickListener pickerListener;

    public MenuListAdapter(Activity ctx) {
        context = ctx;
    }

    public void setOnItemClickListener(onItemClickListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /**
     * The old list is emptied in place, unless it is the one passed again. selectIndex is not
     * reset, so the same index stays highlighted in the new data.
     */
    public void setData(ArrayList<MenuListData> datas) {
        if (listDatas != null && listDatas != datas) {
            listDatas.clear();
        }
        this.listDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_layout, parent, false);
        return new RecyclerViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            final RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            MenuListData data = listDatas.get(position);
            recyclerViewHolder.titleTxt.setText(data.getMenuName());
            // Both background and text colour are set in each branch because a recycled holder may
            // still carry the highlighted look from its previous position.
            if (selectIndex == position) {
                recyclerViewHolder.titleTxt.setBackgroundColor(context.getResources().getColor(R.color.color_27BCF3));
                recyclerViewHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.white));
                textView = recyclerViewHolder.titleTxt;
            } else {
                recyclerViewHolder.titleTxt.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                recyclerViewHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color_999999));
            }

            // The captured position is the one from this bind and is what the listener receives.
            recyclerViewHolder.titleTxt.setOnClickListener((view) -> onItemClick(position, recyclerViewHolder, view));
        }
    }

    /**
     * The index is stored before repainting so that a later rebind highlights the same row.
     * pickerListener has no null check, so it must be set before the first click.
     */
    void onItemClick(int position, RecyclerViewHolder recyclerViewHolder, View view) {
        selectIndex = position;
        setSelectView(recyclerViewHolder.titleTxt);
        pickerListener.onClick(position);
    }

    /**
     * Example: if row 0 is highlighted and row 2 is tapped, row 0 goes back to transparent with
     * color_999999 text, and row 2 gets colour_27BCF3 with white text.
     */
    private void setSelectView(TextView textView) {
        if (this.textView != null) {
            this.textView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            this.textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        this.textView = textView;
        this.textView.setBackgroundColor(context.getResources().getColor(R.color.color_27BCF3));
        this.textView.setTextColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, counts as zero rows.
        return listDatas == null ? 0 : listDatas.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTxt;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.item_title_txt);
        }
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
