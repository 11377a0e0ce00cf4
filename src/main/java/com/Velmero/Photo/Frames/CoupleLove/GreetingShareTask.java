package com.Velmero.Photo.Frames.CoupleLove;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import ads.FullScreenAd;
import adstate.AdFlagHolder;

public final class GreetingShareTask implements Runnable {
    public final ProgressDialog progressDialog;

    public final Frame_Greeting_Land.SaveImageTask owner;

    public GreetingShareTask(Frame_Greeting_Land.SaveImageTask saveImageTask, ProgressDialog progressDialog) {
        this.owner = saveImageTask;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent();
        Frame_Greeting_Land.SaveImageTask saveImageTask = owner;
        Intent shareIntent = intent.setClass(saveImageTask.frame, Frame_Share.class);
        shareIntent.setData(Uri.parse(saveImageTask.frame.savedPath));
        saveImageTask.frame.startActivity(shareIntent);
        Frame_Greeting_Land greetingLandFrame = saveImageTask.frame;
        FullScreenAd ad = greetingLandFrame.interstitialAd;
        if (ad != null) {
            ad.show(greetingLandFrame);
            AdFlagHolder.loading = true;
        }
    }

}
