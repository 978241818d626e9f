/*
 * Adapter callback that forwards a clicked menu position to ContentTemplateActivity.onMenuClick,
 * and keeps the activity referenced for as long as the adapter holds this listener.
 */
package com.talvotra.view.activity;

import com.talvotra.view.adapter.MenuListAdapter;

/**
 * Passes the clicked menu index to the held ContentTemplateActivity.
 */
final class ContentTemplateMenuClickListener1 implements MenuListAdapter.onItemClickListener {
    private final ContentTemplateActivity target;

    public ContentTemplateMenuClickListener1(ContentTemplateActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(int i) {
        this.target.onMenuClick(i);
    }
}
