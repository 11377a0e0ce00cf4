package app.frame.listeners;

import androidx.fragment.app.s_2;

/**
 * Clears owner.frame.interstitialAd in both e and f. Only e also resets AdFlagHolder.loading; g
 * does nothing.
 */
public final class DualInterstitialFullScreenCallback extends s_2 {
    public final GreetingLandSubscriber owner;

    public DualInterstitialFullScreenCallback(GreetingLandSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override
    public void e() {
        this.owner.frame.interstitialAd = null;
        AdFlagHolder.loading = false;
    }

    @Override
    public void f() {
        this.owner.frame.interstitialAd = null;
    }

    @Override
    public void g() {
    }
}
