package com.talvotra.view.activity;

import com.talvotra.view.adapter.MainActivtyAdapter;

/**
 * Passes the clicked row index to the held MainActivity, which the cast requires.
 */
final class _$Lambda$8 implements MainActivtyAdapter.onItemClickListener {
    private final Object target;

    public _$Lambda$8(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(int i) {
        ((MainActivity) this.target).onItemClick(i);
    }
}
