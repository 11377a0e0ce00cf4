/*
 * Dialog button listener that cancels the dialog it belongs to; the offline exit prompt's No
 * button uses it.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
