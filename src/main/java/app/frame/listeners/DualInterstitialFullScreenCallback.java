package app.frame.listeners;

import androidx.fragment.app.s_2;

/**
 * Clears owner.activity.interstitialAd in both e and f. Only e also resets FrameApplication.loading; g
 * does nothing.
 */
public final class DualInterstitialFullScreenCallback extends s_2 {
    public final GreetingLandSubscriber owner;

    public DualInterstitialFullScreenCallback(GreetingLandSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override
    public void e() {
        this.owner.activity.interstitialAd = null;
        FrameApplication.loading = false;
    }

    @Override
    public void f() {
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void g() {
    }
}
