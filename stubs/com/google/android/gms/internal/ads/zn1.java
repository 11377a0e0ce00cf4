// Stand-in for the Google Mobile Ads SDK internal event logger (zn1): e is a shared state value set by MiscUtils.awaitResult.
package com.google.android.gms.internal.ads;

public class zn1 {
    public static int e;
}
