/*
 * Stores the outcome of a load on frame.admobInterstitialAd. b clears the field. c casts its
 * argument to c_2, stores it, and hands it a new InterstitialFullScreenCallback that keeps a
 * reference to this object.
 */
package app.frame.listeners;

import com.Velmero.Photo.Frames.CoupleLove.Frame_Creation;

import d3.j_2;
import e3.c_2;
import e3.d_2;

public final class InterstitialLoadCallback extends d_2 {
    /**
     * The full screen callback reaches the activity through this field.
     */
    public final Frame_Creation frame;

    public InterstitialLoadCallback(Frame_Creation activity) {
        this.frame = activity;
    }

    @Override
    public void b(j_2 error) {
        this.frame.admobInterstitialAd = null;
    }

    @Override
    public void c(Object obj) {
        // The cast throws ClassCastException for any argument that is not a c_2.
        c_2 interstitialAd = (c_2) obj;
        this.frame.admobInterstitialAd = interstitialAd;
        interstitialAd.c(new InterstitialFullScreenCallback(this));
    }
}
