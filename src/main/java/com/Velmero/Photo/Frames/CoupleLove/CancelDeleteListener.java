/*
 * Handles the No button of the delete prompt, and does nothing but cancel the dialog it was
 * clicked in.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.DialogInterface;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {
    public CancelDeleteListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
