// Stand-in for the Google Mobile Ads SDK class NativeAd (r3.b_2) and its OnNativeAdLoadedListener c_2.
package r3;

import com.google.android.gms.internal.ads.gx;

public abstract class b_2 {
    /** Destroy. */
    public abstract void a();

    public interface c_2 {
        void a(gx ad);
    }
}
