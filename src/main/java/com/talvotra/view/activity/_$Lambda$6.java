package com.talvotra.view.activity;

import com.talvotra.view.adapter.MenuListAdapter;

/**
 * Passes the clicked menu index to the held ContentTemplateActivity, which the cast requires.
 */
final class _$Lambda$6 implements MenuListAdapter.onItemClickListener {
    private final Object target;

    public _$Lambda$6(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(int i) {
        ((ContentTemplateActivity) this.target).onMenuClick(i);
    }
}
