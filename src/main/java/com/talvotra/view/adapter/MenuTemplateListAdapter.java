/*
 * Shows MenuListData menu names as tabs. The selected tab has colour_27BCF3 text and a visible
 * underline view; the others have color_999999 text and the line hidden. The list arrives through
 * setData, which redraws every row. Binding draws each row from selectIndex, which starts at 0,
 * and records the selected holder. A click moves the selection directly to the tapped holder in
 * setSelectView and then reports the position to pickerListener.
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

public class MenuTemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    ArrayList<MenuListData> listDatas;
    /**
     * Position drawn as selected. It starts at 0, so the first tab is selected before any click.
     */
    private int selectIndex = 0;
    /**
     * This keeps the whole holder, not just the TextView, because deselecting must hide its line
     * as well as recolour its text.
     */
    private RecyclerViewHolder selectHolder;

    private onItemClickListener pickerListener;

    public MenuTemplateListAdapter(Activity ctx) {
        context = ctx;
    }

    public void setOnItemClickListener(onItemClickListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /**
     * The old list is emptied in place, unless it is the one passed again. selectIndex is not
     * reset, so the same index stays selected in the new data.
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
            // Line visibility and text colour are set in each branch because a recycled holder may
            // still show the underline from its earlier position.
            if (selectIndex == position) {
                recyclerViewHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color_27BCF3));
                recyclerViewHolder.line.setVisibility(View.VISIBLE);
                selectHolder = recyclerViewHolder;
            } else {
                recyclerViewHolder.line.setVisibility(View.GONE);
                recyclerViewHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color_999999));
            }

            // The click is attached to the title only, so taps on the line view elsewhere in the
            // row do not select the tab.
            recyclerViewHolder.titleTxt.setOnClickListener((view) -> onItemClick(position, recyclerViewHolder, view));
        }
    }

    /**
     * The position is stored first so that a later rebind keeps the tapped tab selected.
     * pickerListener is called without a null check and must be set beforehand.
     */
    void onItemClick(int position, RecyclerViewHolder recyclerViewHolder, View view) {
        selectIndex = position;
        setSelectView(recyclerViewHolder);
        pickerListener.onClick(position);
    }

    /**
     * Example: if tab 0 is selected and tab 1 is tapped, tab 0 hides its line and turns
     * color_999999, and tab 1 shows its line and turns colour_27BCF3.
     */
    private void setSelectView(RecyclerViewHolder holder) {
        if (selectHolder != null) {
            selectHolder.line.setVisibility(View.GONE);
            selectHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        this.selectHolder = holder;
        selectHolder.line.setVisibility(View.VISIBLE);
        selectHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color_27BCF3));
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return listDatas == null ? 0 : listDatas.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTxt;
        private View line;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.item_title_txt);
            // The underline that marks the selected tab. Its visibility is the only selection cue
            // apart from the text colour.
            line = itemView.findViewById(R.id.line_v);
        }
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
