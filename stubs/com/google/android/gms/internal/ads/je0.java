// Stand-in for the Google Mobile Ads SDK internal future callback (je0): logs the outcome under its tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class je0 {
    private final String tag;

    /** kind 1, the only one used, is this logging callback. */
    public je0(int kind, String tag) {
        this.tag = tag;
    }

    public void onSuccess(Object result) {
        Log.d("Ads", tag + " succeeded");
    }

    public void onFailure(Throwable error) {
        Log.w("Ads", tag + " failed", error);
    }
}
