// Stand-in for the Google Mobile Ads SDK internal debug-logging state (s30): c tells whether it is on, guarded by b.
package com.google.android.gms.internal.ads;

public class s30 {
    public static final Object b = new Object();
    public static boolean c;
}
