// Stand-in for the Google Mobile Ads SDK internal parsable byte array (ki1): b is the read position; f skips,
// n reads a big-endian unsigned 24-bit int, s a big-endian 64-bit long.
package com.google.android.gms.internal.ads;

public class ki1 {
    public final byte[] a;
    public int b;

    public ki1(byte[] data) {
        this.a = data;
    }

    public void f(int count) {
        b += count;
    }

    public int n() {
        int value = 0;
        for (int i = 0; i < 3; i++) {
            value = value << 8 | (a[b++] & 0xff);
        }
        return value;
    }

    public long s() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (a[b++] & 0xff);
        }
        return value;
    }
}
