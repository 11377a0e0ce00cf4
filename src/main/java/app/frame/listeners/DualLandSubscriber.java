/*
 * Keeps Frame_Dual_Land's interstitialAd in step with two overrides of e3.d_2. b sets the field to
 * null. c casts its argument to e3.c_2, stores it, and passes it a
 * DualLandInterstitialFullScreenCallback built on this object.
 */
package app.frame.listeners;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Land;

public final class DualLandSubscriber extends e3.d_2 {
    public final Frame_Dual_Land activity;

    public DualLandSubscriber(Frame_Dual_Land frame_Dual_Land) {
        this.activity = frame_Dual_Land;
    }

    @Override
    public final void b(d3.j_2 error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void c(Object obj) {
        Frame_Dual_Land frame_Dual_Land = this.activity;
        e3.c_2 ad = (e3.c_2) obj;
        frame_Dual_Land.interstitialAd = ad;
        ad.c(new DualLandInterstitialFullScreenCallback(this));
    }
}
