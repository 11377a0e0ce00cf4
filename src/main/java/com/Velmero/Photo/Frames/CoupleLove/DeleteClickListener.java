/*
 * Handles clicks on the delete control of Frame_Share by building a cancelable confirmation dialog
 * and storing its builder in the activity's builder field.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final Frame_Share share;

    public DeleteClickListener(Frame_Share share) {
        this.share = share;
    }

    @Override
    public final void onClick(View v) {
        this.share.builder = new AlertDialog.Builder(this.share);
        this.share.builder.setMessage("Are you sure want to Delete ?");
        this.share.builder.setCancelable(true);
        // ConfirmDeleteListener gets this listener so it can reach the activity through share.
        this.share.builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        this.share.builder.setNegativeButton("No", new CancelDeleteListener());
        this.share.builder.create().show();
    }
}
