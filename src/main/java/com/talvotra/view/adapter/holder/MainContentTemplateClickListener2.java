/*
 * Sends a click to the holder's onItemClick with the template captured at construction, the same
 * call MainContentTemplateClickListener1 makes.
 */
package com.talvotra.view.adapter.holder;

import android.view.View;

import com.talvotra.data.response.TemplateIdData;

final class MainContentTemplateClickListener2 implements View.OnClickListener {
    public MainContentTemplateClickListener2(MainContentHolder holder, TemplateIdData.TemplateIdBean template) {
        this.holder = holder;
        this.template = template;
    }

    private final MainContentHolder holder;
    private final TemplateIdData.TemplateIdBean template;

    @Override
    public final void onClick(View view) {
        // The template is fixed per listener, so a rebound item needs a new listener.
        holder.onItemClick(template, view);
    }
}
