// Stand-in for the Google Mobile Ads SDK internal connection (do1) that MiscUtils.awaitResult waits on. No service is
// reached, so its result queue d holds nothing and answers poll at once; b logs an event with the time since g.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class do1 {
    public final LinkedBlockingQueue<ep1> d = new LinkedBlockingQueue<ep1>() {
        @Override
        public ep1 poll(long timeout, TimeUnit unit) {
            return poll();
        }
    };
    /** Start time in ms. */
    public final long g = System.currentTimeMillis();

    public do1(Context context, int kind, String primary, String secondary, zn1 eventLogger) {
    }

    public void b(int event, long startTime, Exception error) {
        Log.d("Ads", "event " + event + " after " + (System.currentTimeMillis() - startTime) + " ms", error);
    }
}
