// Stand-in for the Google Mobile Ads SDK internal seek table (z): times a and byte offsets b, point by point.
package com.google.android.gms.internal.ads;

public class z {
    public final long[] a;
    public final long[] b;

    public z(long[] a, long[] b) {
        this.a = a;
        this.b = b;
    }
}
