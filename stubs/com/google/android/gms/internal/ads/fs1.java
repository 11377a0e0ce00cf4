// Stand-in for the Google Mobile Ads SDK internal formatter (fs1): String.format.
package com.google.android.gms.internal.ads;

public class fs1 {
    public static String a(String template, Object... args) {
        return String.format(template, args);
    }
}
