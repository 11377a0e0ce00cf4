package app.frame.listeners;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Dual_Port;

/**
 * When the ad loads, it is stored in port.interstitialAd and DualPortAdCallback is registered on it.
 * When loading fails, interstitialAd is cleared.
 */
public final class DualPortLoadCallback extends e3.d_2 {
    public final Frame_Dual_Port port;

    public DualPortLoadCallback(Frame_Dual_Port activity){
        this.port = activity;
    }

    @Override
    public final void c(Object obj) {
        e3.c_2 interstitialAd = (e3.c_2) obj;
        this.port.interstitialAd = interstitialAd;
        interstitialAd.c(new DualPortAdCallback(this));
    }

    @Override
    public final void b(d3.j_2 loadAdError) {
        port.interstitialAd = null;
    }
}
