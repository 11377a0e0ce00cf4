package app.frame.listeners;

import androidx.fragment.app.s_2;

/**
 * Clears port.interstitialAd in both e and f. Only e also resets FrameApplication.loading; g does
 * nothing.
 */
public final class PortInterstitialFullScreenCallback extends s_2 {
    public final PortInterstitialLoadCallback owner;

    public PortInterstitialFullScreenCallback(PortInterstitialLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void e() {
        this.owner.port.interstitialAd = null;
        FrameApplication.loading = false;
    }

    @Override
    public void f() {
        this.owner.port.interstitialAd = null;
    }

    @Override
    public void g() {
    }
}
