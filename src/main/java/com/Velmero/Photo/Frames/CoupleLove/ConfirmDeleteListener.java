/*
 * Handles the Yes button of the delete prompt. It reads the image path from the Frame_Share held
 * by the given DeleteClickListener, deletes the file when it is a regular file, and then finishes
 * that activity and cancels the dialog.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteListener;

    public ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public final void onClick(DialogInterface dialog, int which) {

            // Any exception is swallowed, so a failure before finish leaves the activity open and
            // the dialog still showing.
            try {
                if (new File(this.deleteListener.share.imagePathString).isFile()) {


                    File delUri = new File(this.deleteListener.share.imagePathString);
                    boolean deleted = delUri.delete();
                    // The scan broadcast for the path is sent whether or not delete returned true.
                    this.deleteListener.share.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.deleteListener.share.imagePathString))));
                    // Only a file that is really gone is reported as deleted.
                    if (deleted) {
                        Toast.makeText(this.deleteListener.share, "Creation deleted.", Toast.LENGTH_SHORT).show();
                    }
                }
                this.deleteListener.share.finish();
                dialog.cancel();
            } catch (Exception e) {
            }
        }


}
