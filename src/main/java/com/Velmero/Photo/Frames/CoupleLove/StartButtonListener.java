/*
 * Handles the splash start button: online it shows a progress dialog and posts OpenSlashRunnable
 * after 2000 ms, and offline it opens Frame_Slash at once and finishes the splash.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.frame.listeners.FrameApplication;

public final class StartButtonListener implements View.OnClickListener {
    public final Frame_Splash splash;

    public StartButtonListener(Frame_Splash activity) {
        this.splash = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (FrameApplication.isNetworkAvailable(this.splash)) {
                // Neither back nor outside touches can close the dialog, so only OpenSlashRunnable
                // dismisses it.
                final ProgressDialog progressDialog = ProgressDialog.show(this.splash, "", "Showing ads...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                (new Handler()).postDelayed(new OpenSlashRunnable(this, progressDialog), 2000L);
            } else {
                Intent intent = new Intent(this.splash, Frame_Slash.class);
                intent.setFlags(32768);
                intent.setFlags(67108864);
                this.splash.startActivity(intent);
                this.splash.finish();
            }
        } catch (Exception e) {
            // Any failure here is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
