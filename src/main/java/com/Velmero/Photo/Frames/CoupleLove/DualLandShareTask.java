/*
 * Runs after a landscape dual frame is saved. It closes the progress dialog, opens Frame_Share on
 * the saved file's path, and then calls e on the frame's interstitialAd when one is present. It
 * touches a dialog and starts an activity, so it must run on the thread that owns the dialog.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import app.frame.listeners.FrameApplication;

public final class DualLandShareTask implements Runnable {
    public final ProgressDialog progressDialog;
    public final Frame_Dual_Land.SaveImageTask owner;

    @Override
    public final void run() {
        // The dialog may already be closed, so dismiss is called only while it is still on screen.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent();
        Frame_Dual_Land.SaveImageTask saveImageTask = owner;
        Intent shareIntent = intent.setClass(saveImageTask.frame, Frame_Share.class);
        // Uri.parse needs a non-null string, so frame.savedPath must be set before this task runs.
        shareIntent.setData(Uri.parse(saveImageTask.frame.savedPath));
        saveImageTask.frame.startActivity(shareIntent);
        Frame_Dual_Land dualLandFrame = saveImageTask.frame;
        e3.c_2 ad = dualLandFrame.interstitialAd;
        // With no interstitialAd, only the share screen opens and FrameApplication.loading is left
        // as it was.
        if (ad != null) {
            ad.e(dualLandFrame);
            FrameApplication.loading = true;
        }
    }

    public DualLandShareTask(Frame_Dual_Land.SaveImageTask saveImageTask, ProgressDialog progressDialog) {
        this.owner = saveImageTask;
        this.progressDialog = progressDialog;
    }
}
