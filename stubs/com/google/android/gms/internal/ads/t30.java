// Stand-in for the Google Mobile Ads SDK internal logger (t30): logs through android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class t30 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f(String message) {
        Log.i("Ads", message);
    }
}
