/*
 * A dialog button listener that does nothing, so a click just closes the dialog.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
