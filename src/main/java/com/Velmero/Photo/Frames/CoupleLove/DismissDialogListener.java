/*
 * Click listener that dismisses the dialog given to its constructor; the permission dialog's later
 * button uses it.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
