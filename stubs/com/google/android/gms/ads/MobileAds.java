// Stand-in for the Google Mobile Ads SDK class MobileAds: initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Initialise: completes at once. */
    public static void a(Context context, i3.a_2 listener) {
        listener.a();
    }

    /** Set the request configuration; no request is sent, so nothing is kept. */
    public static void b(d3.n configuration) {
    }
}
