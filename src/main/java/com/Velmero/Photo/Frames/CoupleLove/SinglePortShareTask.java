/*
 * Completes the single portrait save. It dismisses the progress dialog when it is visible and
 * starts Frame_Share with the frame's savedPath as a Uri. If interstitialAd is set, it also calls
 * e on it with the frame and sets the shared FrameApplication.loading flag. It needs the dialog's
 * thread because it touches the UI.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import app.frame.listeners.FrameApplication;

public final class SinglePortShareTask implements Runnable {
    public final ProgressDialog progressDialog;
    public final Frame_Single_Port.SavePhotoTask owner;

    @Override
    public final void run() {
        // A dialog that was already closed is left untouched.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent();
        Frame_Single_Port.SavePhotoTask savePhotoTask = owner;
        Intent shareIntent = intent.setClass(savePhotoTask.frame, Frame_Share.class);
        // savedPath must be non-null here, or Uri.parse throws.
        shareIntent.setData(Uri.parse(savePhotoTask.frame.savedPath));
        savePhotoTask.frame.startActivity(shareIntent);
        Frame_Single_Port singlePortFrame = savePhotoTask.frame;
        e3.c_2 ad = singlePortFrame.interstitialAd;
        // The flag changes only alongside the call to e.
        if (ad != null) {
            ad.e(singlePortFrame);
            FrameApplication.loading = true;
        }
    }

    public SinglePortShareTask(Frame_Single_Port.SavePhotoTask savePhotoTask, ProgressDialog progressDialog) {
        this.owner = savePhotoTask;
        this.progressDialog = progressDialog;
    }

}
