// Stand-in for the Google Mobile Ads SDK class AdManagerAdView (e3.b_2): an empty banner view that never shows an ad.
package e3;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(d3.e size) {
    }

    /** Load: no ad is served, so the banner stays empty. */
    public void e(a_2 request) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void c() {
    }

    /** Resume. */
    public void d() {
    }
}
