/*
 * Keeps Frame_Splash's interstitialAd in step with two overrides of e3.d_2. b sets the field to
 * null. c casts its argument to e3.c_2, stores it, and passes it a
 * SplashInterstitialFullScreenCallback built on this object.
 */
package app.frame.listeners;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Splash;

public final class SplashSubscriber extends e3.d_2 {
    public final Frame_Splash activity;

    public SplashSubscriber(Frame_Splash activity) {
        this.activity = activity;
    }

    @Override
    public final void b(d3.j_2 error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void c(Object obj) {
        Frame_Splash splash = this.activity;
        e3.c_2 ad = (e3.c_2) obj;
        splash.interstitialAd = ad;
        ad.c(new SplashInterstitialFullScreenCallback(this));
    }
}
