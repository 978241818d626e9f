package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.response.TemplateIdData;

/**
 * The template is captured once. MainContentTemplateClickListener2 calls the same onItemClick, so
 * both views share one click behaviour.
 */
final class MainContentTemplateClickListener1 implements View.OnClickListener {
    public MainContentTemplateClickListener1(MainContentHolder holder, TemplateIdData.TemplateIdBean template) {
        this.holder = holder;
        this.template = template;
    }

    private final MainContentHolder holder;
    private final TemplateIdData.TemplateIdBean template;

    @Override
    public final void onClick(View view) {
        holder.onItemClick(template, view);
    }
}
