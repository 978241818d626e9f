package com.talvotra.view.adapter;

import android.view.View;

/**
 * Stores the adapter, holder and row position captured at bind time, and forwards each click to
 * MenuListAdapter.onItemClick.
 */
final class MenuListAdapterClickListener implements View.OnClickListener {
    private final MenuListAdapter adapter;
    private final MenuListAdapter.RecyclerViewHolder holder;
    private final int position;

    public MenuListAdapterClickListener(int position, MenuListAdapter adapter, MenuListAdapter.RecyclerViewHolder holder) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The position is the one captured when this listener was built and is not refreshed if rows
     * move.
     */
    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.position, this.holder, view);
    }
}
