/*
 * Dialog button listener that does nothing, so pressing the button just dismisses the dialog.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.DialogInterface;

public final class NoOpNegativeListener
implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
