// Stand-in for the Google Mobile Ads SDK internal flag holder (am): a is the "update ad debug logging" flag, on.
package com.google.android.gms.internal.ads;

public class am {
    public static final am a = new am(Boolean.TRUE);
    private final Object value;

    public am(Object value) {
        this.value = value;
    }

    public Object f() {
        return value;
    }
}
