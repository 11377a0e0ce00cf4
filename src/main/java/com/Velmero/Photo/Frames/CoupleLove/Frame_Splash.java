/*
 * Shows the start screen. When a network is available it calls MobileAds.a and requests an
 * interstitial through e3.c_2.f with a SplashSubscriber; it then colours the status bar and wires
 * the start button to StartButtonListener. While the screen is resumed, updateReceiver is written
 * straight into the LocalBroadcastManager maps for ACTION_UPDATE_DATA, and onPause removes every
 * record of it, so the two calls stay paired around the same receiver instance. interstitialAd is
 * read by OpenSlashRunnable, and nothing in this class assigns it.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import app.frame.listeners.FrameApplication;
import app.frame.listeners.SplashSubscriber;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import localbroadcast.LocalBroadcastManager;

@SuppressLint({"SetJavaScriptEnabled"})
public class Frame_Splash extends Activity {
    // One instance for the activity's life; onPause finds the records by this identity, so a new
    // instance would never match.
    public final UpdateDataReceiver updateReceiver = new UpdateDataReceiver();
    public e3.c_2 interstitialAd;

    @Override
    public final void onPause() {
        // Remove every registration of the receiver from the local broadcast registry
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        UpdateDataReceiver receiver = this.updateReceiver;
        // Locks the same map as onResume, so a removal never sees a half-added record.
        synchronized (broadcastManager.mReceivers) {
            // Null when the receiver was never registered, and then nothing else changes.
            ArrayList<LocalBroadcastManager.ReceiverRecord> records = broadcastManager.mReceivers.remove(receiver);
            if (records != null) {
                for (int recordIndex = records.size() - 1; recordIndex >= 0; recordIndex--) {
                    LocalBroadcastManager.ReceiverRecord record = records.get(recordIndex);
                    // The dead flag is set on every removed record, including the copies held under
                    // each action.
                    record.dead = true;
                    for (int actionIndex = 0; actionIndex < record.filter.countActions(); actionIndex++) {
                        String action = record.filter.getAction(actionIndex);
                        ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = broadcastManager.mActions.get(action);
                        if (actionRecords != null) {
                            // Walking backwards lets remove(entryIndex) drop an entry without
                            // shifting the ones still to visit.
                            for (int entryIndex = actionRecords.size() - 1; entryIndex >= 0; entryIndex--) {
                                LocalBroadcastManager.ReceiverRecord actionRecord = actionRecords.get(entryIndex);
                                if (actionRecord.receiver == receiver) {
                                    actionRecord.dead = true;
                                    actionRecords.remove(entryIndex);
                                }
                            }
                            // An action left with no records loses its key, so mActions keeps no
                            // empty lists.
                            if (actionRecords.size() <= 0) {
                                broadcastManager.mActions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Register the receiver for "ACTION_UPDATE_DATA" in the local broadcast registry
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        UpdateDataReceiver receiver = this.updateReceiver;
        // The filter holds one action, so the loop below runs once.
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
        synchronized (broadcastManager.mReceivers) {
            LocalBroadcastManager.ReceiverRecord record = new LocalBroadcastManager.ReceiverRecord(receiver, filter);
            ArrayList<LocalBroadcastManager.ReceiverRecord> records = broadcastManager.mReceivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.mReceivers.put(receiver, records);
            }
            // Each resume adds one more record; onPause removes the whole list, so repeated
            // resumes still clear in one pause.
            records.add(record);
            for (int actionIndex = 0; actionIndex < filter.countActions(); actionIndex++) {
                String action = filter.getAction(actionIndex);
                ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = broadcastManager.mActions.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    broadcastManager.mActions.put(action, actionRecords);
                }
                // The same record object sits in both maps, which is how onPause's dead flag
                // reaches the per-action entries too.
                actionRecords.add(record);
            }
        }
        super.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_splash);

        try {
            // Offline no ad work happens, and any exception from this block is dropped so the
            // screen still gets its button.
            if (FrameApplication.isNetworkAvailable(this.getApplicationContext())) {
                MobileAds.a(this, new SplashAdsInitListener());
                e3.a_2.a_3 requestBuilder = new e3.a_2.a_3();
                e3.a_2 adRequest = new e3.a_2(requestBuilder);
                String adUnitId = this.getResources().getString(R.string.interstialAds_Splash);
                e3.c_2.f(this, adUnitId, adRequest, new SplashSubscriber(this));
            }
        } catch (Exception e) {
        }

        // The colour is applied only when a window exists, and the window flag is added before the
        // status bar colour is set.
        int color = this.getResources().getColor(R.color.app_color);
        Window win = this.getWindow();
        if (win != null) {
            win.addFlags(Integer.MIN_VALUE);
            win.setStatusBarColor(color);
        }

        ((Button) this.findViewById(R.id.imgSTart)).setOnClickListener(new StartButtonListener(this));
    }
}
