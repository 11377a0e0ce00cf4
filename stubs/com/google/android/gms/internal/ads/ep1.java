// Stand-in for the Google Mobile Ads SDK internal result (ep1) that MiscUtils.awaitResult waits for: data a, values b and k.
package com.google.android.gms.internal.ads;

public class ep1 {
    public final byte[] a;
    public final int b;
    public final int k;

    public ep1(byte[] a, int b, int k) {
        this.a = a;
        this.b = b;
        this.k = k;
    }
}
