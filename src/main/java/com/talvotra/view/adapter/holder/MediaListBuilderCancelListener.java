package com.talvotra.view.adapter.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Sends the builder captured at construction, plus the dialog and button index, to the static
 * onPlayDialogClose handler.
 */
final class MediaListBuilderCancelListener implements DialogInterface.OnClickListener {
    public MediaListBuilderCancelListener(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    private final AlertDialog.Builder builder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MediaListHolder.onPlayDialogClose(builder, dialogInterface, i);
    }
}
