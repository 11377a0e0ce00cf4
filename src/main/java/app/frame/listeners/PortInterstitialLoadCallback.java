/*
 * Stores the outcome of a load on port.interstitialAd. b clears the field. c casts its argument to
 * c_2, keeps it, and gives it a new PortInterstitialFullScreenCallback that refers back to this
 * object.
 */
package app.frame.listeners;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Single_Port;

import d3.j_2;
import e3.c_2;
import e3.d_2;

public final class PortInterstitialLoadCallback extends d_2 {
    /**
     * PortInterstitialFullScreenCallback reaches the activity through this field.
     */
    public final Frame_Single_Port port;

    public PortInterstitialLoadCallback(Frame_Single_Port activity) {
        this.port = activity;
    }

    @Override
    public void b(j_2 error) {
        this.port.interstitialAd = null;
    }

    @Override
    public void c(Object obj) {
        // The cast throws ClassCastException for any argument that is not a c_2.
        c_2 interstitialAd = (c_2) obj;
        this.port.interstitialAd = interstitialAd;
        interstitialAd.c(new PortInterstitialFullScreenCallback(this));
    }
}
