package app.frame.listeners;

import androidx.fragment.app.s_2;

/**
 * Clears frame.admobInterstitialAd in both e and f. Only e also resets FrameApplication.loading; g does
 * nothing.
 */
public final class InterstitialFullScreenCallback extends s_2 {
    public final InterstitialLoadCallback owner;

    public InterstitialFullScreenCallback(InterstitialLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void e() {
        this.owner.frame.admobInterstitialAd = null;
        FrameApplication.loading = false;
    }

    @Override
    public void f() {
        this.owner.frame.admobInterstitialAd = null;
    }

    @Override
    public void g() {
    }
}
