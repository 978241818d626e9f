/*
 * Shows a list of MainData titles with one row highlighted in colour_27BCF3. The constructor sets
 * the starting highlighted position. Binding paints each row from selectIndex and records the
 * highlighted TextView. A click moves the highlight straight to the tapped row through
 * setSelectView, with no rebind, and then reports the position to pickerListener.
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
import com.talvotra.data.response.MainData;

import java.util.List;

public class MainActivtyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    List<MainData> Lists;
    /**
     * Row painted as highlighted on bind. It changes only in the constructor and on a click, and
     * an index outside the list matches no row.
     */
    private int selectIndex = 0;
    /**
     * TextView that currently carries the highlight. A bind at selectIndex or a click sets it, and
     * setSelectView clears it before moving on.
     */
    private TextView textView;

    private onItemClickListener pickerListener;

    public MainActivtyAdapter(Activity ctx, List<MainData> items, int position) {
        context = ctx;
        Lists = items;
        selectIndex = position;
    }

    public void setOnItemClickListener(onItemClickListener pickerListener) {
        this.pickerListener = pickerListener;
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
            recyclerViewHolder.titleTxt.setText(Lists.get(position).getTitle());
            // Both branches set a background because a recycled holder can still show the
            // highlight from the position it was bound to before.
            if (selectIndex == position) {
                recyclerViewHolder.titleTxt.setBackgroundColor(context.getResources().getColor(R.color.color_27BCF3));
                textView = recyclerViewHolder.titleTxt;
            } else {
                recyclerViewHolder.titleTxt.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }

            // The lambda captures the position from this bind, so a click reports the index the
            // row had when it was last bound.
            recyclerViewHolder.titleTxt.setOnClickListener((view) -> onItemClick(position, recyclerViewHolder, view));
        }
    }

    /**
     * pickerListener is called without a null check, so setOnItemClickListener must run before the
     * first click.
     */
    void onItemClick(int position, RecyclerViewHolder recyclerViewHolder, View view) {
        selectIndex = position;
        setSelectView(recyclerViewHolder.titleTxt);
        pickerListener.onClick(position);
    }

    /**
     * Moves the highlight without notifyDataSetChanged. For example, if row 1 is highlighted and
     * row 3 is tapped, row 1 turns transparent and row 3 turns colour_27BCF3.
     */
    private void setSelectView(TextView textView) {
        if (this.textView != null) {
            this.textView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        this.textView = textView;
        this.textView.setBackgroundColor(context.getResources().getColor(R.color.color_27BCF3));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no binding happens before a list is supplied.
        return Lists == null ? 0 : Lists.size();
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
