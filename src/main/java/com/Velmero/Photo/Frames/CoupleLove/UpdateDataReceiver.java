/*
 * Receives ACTION_UPDATE_DATA broadcasts while Frame_Splash is resumed and does nothing with them.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UpdateDataReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
