package com.talvotra.view.adapter.holder;

import android.content.DialogInterface;

/**
 * The text is fixed at construction; the dialog and button index from the click go to onDeleteConfirm
 * unchanged.
 */
final class MediaListTextDialogListener1 implements DialogInterface.OnClickListener {
    public MediaListTextDialogListener1(MediaListHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    private final MediaListHolder holder;
    private final String text;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        holder.onDeleteConfirm(text, dialogInterface, i);
    }
}
