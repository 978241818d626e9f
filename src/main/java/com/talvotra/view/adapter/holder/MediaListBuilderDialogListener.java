/*
 * Sends a dialog button click, with the builder captured at construction, to the static
 * onDeleteDialogClose, as MediaListBuilderCancelListener does for onPlayDialogClose.
 */
package com.talvotra.view.adapter.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class MediaListBuilderDialogListener implements DialogInterface.OnClickListener {
    public MediaListBuilderDialogListener(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    private final AlertDialog.Builder builder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MediaListHolder.onDeleteDialogClose(builder, dialogInterface, i);
    }
}
