/*
 * Dialog button listener that does nothing, so a click just closes the dialog, as with "No".
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.DialogInterface;

/**
 * Empty click listener.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
