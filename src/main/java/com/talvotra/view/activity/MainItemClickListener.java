package com.talvotra.view.activity;

import com.talvotra.view.adapter.MainActivtyAdapter;

/**
 * Passes the clicked row index to the held MainActivity.
 */
final class MainItemClickListener implements MainActivtyAdapter.onItemClickListener {
    private final MainActivity target;

    public MainItemClickListener(MainActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(int i) {
        this.target.onItemClick(i);
    }
}
