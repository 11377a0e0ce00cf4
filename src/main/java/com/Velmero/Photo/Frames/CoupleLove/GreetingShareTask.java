/*
 * Finishes the landscape greeting save. It dismisses the progress dialog if it is visible and
 * launches Frame_Share with frame.savedPath parsed as the intent data. When interstitialAd is
 * non-null, it calls e with the frame and sets FrameApplication.loading to true. It must run on
 * the dialog's thread.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import app.frame.listeners.FrameApplication;

public final class GreetingShareTask implements Runnable {
    public final ProgressDialog progressDialog;

    public final Frame_Greeting_Land.SaveImageTask owner;

    public GreetingShareTask(Frame_Greeting_Land.SaveImageTask saveImageTask, ProgressDialog progressDialog) {
        this.owner = saveImageTask;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        // Dismissal is only done while the dialog is showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent();
        Frame_Greeting_Land.SaveImageTask saveImageTask = owner;
        Intent shareIntent = intent.setClass(saveImageTask.frame, Frame_Share.class);
        // This depends on savedPath already being non-null when the task runs.
        shareIntent.setData(Uri.parse(saveImageTask.frame.savedPath));
        saveImageTask.frame.startActivity(shareIntent);
        Frame_Greeting_Land greetingLandFrame = saveImageTask.frame;
        e3.c_2 ad = greetingLandFrame.interstitialAd;
        // No interstitialAd means the flag stays untouched.
        if (ad != null) {
            ad.e(greetingLandFrame);
            FrameApplication.loading = true;
        }
    }

}
