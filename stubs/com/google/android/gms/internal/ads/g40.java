// Stand-in for the Google Mobile Ads SDK internal executors holder (g40): f is the background executor.
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class g40 {
    public static final Executor f = AsyncTask.THREAD_POOL_EXECUTOR;
}
