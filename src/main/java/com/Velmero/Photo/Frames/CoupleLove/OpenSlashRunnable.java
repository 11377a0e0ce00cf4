/*
 * Runs two seconds after the start button is tapped while online. It closes the progress dialog if
 * it is still showing, opens Frame_Slash and finishes the splash; then, only when the splash holds
 * an interstitial, it calls that ad's e with the splash and sets FrameApplication.loading to true.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.ProgressDialog;
import android.content.Intent;

import app.frame.listeners.FrameApplication;

public final class OpenSlashRunnable implements Runnable {
    public final StartButtonListener listener;
    public final ProgressDialog progressDialog;

    @Override
    public final void run() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        Intent intent = new Intent(this.listener.splash, Frame_Slash.class);
        intent.setFlags(32768);
        intent.setFlags(67108864);
        this.listener.splash.startActivity(intent);
        this.listener.splash.finish();
        e3.c_2 ad = this.listener.splash.interstitialAd;
        if (ad != null) {
            ad.e(this.listener.splash);
            FrameApplication.loading = true;
        }

    }

    public OpenSlashRunnable(StartButtonListener listener, ProgressDialog dialog) {
        this.listener = listener;
        this.progressDialog = dialog;
    }
}
