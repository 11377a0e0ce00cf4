/*
 * Keeps Frame_Greeting_Land's interstitialAd in step with two overrides of e3.d_2. b sets the
 * field to null. c casts its argument to e3.c_2, stores it, and passes it a
 * DualInterstitialFullScreenCallback built on this object.
 */
package app.frame.listeners;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Greeting_Land;

public final class GreetingLandSubscriber extends e3.d_2 {
    public final Frame_Greeting_Land activity;

    public GreetingLandSubscriber(Frame_Greeting_Land activity) {
        this.activity = activity;
    }

    @Override
    public final void b(d3.j_2 error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void c(Object obj) {
        Frame_Greeting_Land frame = this.activity;
        e3.c_2 ad = (e3.c_2) obj;
        frame.interstitialAd = ad;
        ad.c(new DualInterstitialFullScreenCallback(this));
    }
}
