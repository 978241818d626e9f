package com.talvotra.view.adapter.holder;

import android.content.DialogInterface;

/**
 * Forwards the captured text with the dialog and button index to onPlayConfirm; different text needs a
 * new listener.
 */
final class MediaListTextDialogListener2 implements DialogInterface.OnClickListener {
    public MediaListTextDialogListener2(MediaListHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    private final MediaListHolder holder;
    private final String text;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        holder.onPlayConfirm(text, dialogInterface, i);
    }
}
