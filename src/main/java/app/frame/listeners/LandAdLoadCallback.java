package app.frame.listeners;

import d3.j_2;
import e3.c_2;
import e3.d_2;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Land;

/**
 * c() stores the loaded object as frame.interstitialAd and passes it a LandFullScreenCallback. b()
 * clears interstitialAd.
 */
public final class LandAdLoadCallback extends d_2 {
    public final Frame_Single_Land frame;
    public LandAdLoadCallback(Frame_Single_Land frame) {
        super();
        this.frame = frame;
    }

    @Override
    public final void c(Object o) {
        c_2 ad = (c_2) o;
        this.frame.interstitialAd = ad;
        ad.c(new LandFullScreenCallback(this));
    }

    @Override
    public final void b(j_2 adError) {
        this.frame.interstitialAd = null;
    }
}
