// Stand-in for the Google Mobile Ads SDK internal NativeAdOptionsParcel (dn).
package com.google.android.gms.internal.ads;

public class dn {
    public dn(int a, boolean b, int c, boolean d, int e, k3.t3_2 videoOptions, boolean g, int h, int i, boolean j) {
    }
}
