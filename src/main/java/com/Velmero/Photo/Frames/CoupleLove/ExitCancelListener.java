/*
 * Dialog button listener whose onClick does nothing; the exit prompt's No button uses it, so that
 * button only closes the dialog.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.DialogInterface;

public final class ExitCancelListener implements DialogInterface.OnClickListener
{
    public ExitCancelListener()
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
