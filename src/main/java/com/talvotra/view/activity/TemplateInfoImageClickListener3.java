/*
 * Click listener for one list item: it keeps the item's position and root view from construction
 * and, on each click, passes both with the clicked view to TemplateInfoActivity.onImageClick.
 */
package com.talvotra.view.activity;

import android.view.View;

final class TemplateInfoImageClickListener3 implements View.OnClickListener {
    private final int position;
    private final TemplateInfoActivity target;
    private final View itemView;

    public TemplateInfoImageClickListener3(int position, TemplateInfoActivity target, View itemView) {
        this.position = position;
        this.target = target;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        this.target.onImageClick(this.itemView, this.position, view);
    }
}
