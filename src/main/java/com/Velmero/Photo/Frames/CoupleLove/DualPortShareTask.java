/*
 * Closes the progress dialog once a portrait dual frame is saved, then starts Frame_Share with the
 * saved path as its data. If the frame holds an interstitialAd, it calls e on it with the frame
 * and raises the static FrameApplication.loading flag. Both steps reach the activity through
 * owner.frame.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import app.frame.listeners.FrameApplication;

public final class DualPortShareTask implements Runnable {
    public final ProgressDialog progressDialog;

    public final Frame_Dual_Port.SaveTask owner;

    public DualPortShareTask(Frame_Dual_Port.SaveTask saveTask, ProgressDialog progressDialog) {
        this.owner = saveTask;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        // Dismissal is skipped when the dialog is no longer showing.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        Intent intent = new Intent();
        Frame_Dual_Port.SaveTask saveTask = this.owner;
        Intent shareIntent = intent.setClass(saveTask.frame, Frame_Share.class);
        // savedPath has to be filled in by the save step first, because Uri.parse rejects null.
        shareIntent.setData(Uri.parse(saveTask.frame.savedPath));
        saveTask.frame.startActivity(shareIntent);
        Frame_Dual_Port dualPortFrame = saveTask.frame;
        e3.c_2 ad = dualPortFrame.interstitialAd;
        // The loading flag is set only on the branch that calls e.
        if (ad != null) {
            ad.e(dualPortFrame);
            FrameApplication.loading = true;
        }
    }
}
