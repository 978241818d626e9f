package com.talvotra.view.adapter;

import android.view.View;

/**
 * Stores the adapter, holder and row position captured at bind time, and forwards each click to
 * MenuTemplateListAdapter.onItemClick.
 */
final class MenuTemplateListAdapterClickListener implements View.OnClickListener {
    private final MenuTemplateListAdapter adapter;
    private final MenuTemplateListAdapter.RecyclerViewHolder holder;
    private final int position;

    public MenuTemplateListAdapterClickListener(int position, MenuTemplateListAdapter adapter, MenuTemplateListAdapter.RecyclerViewHolder holder) {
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
