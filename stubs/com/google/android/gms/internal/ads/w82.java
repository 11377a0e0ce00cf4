// Stand-in for the Google Mobile Ads SDK internal byte string (w82): k() is the size, h(i) the byte at i.
package com.google.android.gms.internal.ads;

public class w82 {
    private final byte[] bytes;

    public w82(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int k() {
        return bytes.length;
    }

    public byte h(int index) {
        return bytes[index];
    }
}
