package com.talvotra.view.adapter;

import android.view.View;

/**
 * Stores the adapter, holder and row position captured at bind time, and forwards each click to
 * MenuTemplateListAdapter.onItemClick.
 */
final class MenuTemplateListAdapterClickListener implements View.OnClickListener {
    private final Object adapter;
    private final Object holder;
    private final int position;

    public MenuTemplateListAdapterClickListener(int i, Object obj, Object obj2) {
        this.position = i;
        this.adapter = obj;
        this.holder = obj2;
    }

    /**
     * The position is the one captured when this listener was built and is not refreshed if rows
     * move. The adapter and holder casts throw ClassCastException if other types were passed in.
     */
    @Override
    public final void onClick(View view) {
        ((MenuTemplateListAdapter) this.adapter).onItemClick(this.position, (MenuTemplateListAdapter.RecyclerViewHolder) this.holder, view);
    }
}
