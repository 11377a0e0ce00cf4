/*
 * Dialog click listener with an empty body; used as an AlertDialog button, the click only closes
 * the dialog.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }

}
