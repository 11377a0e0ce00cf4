/*
 * Registered by DualPortLoadCallback on the ad it stores, this writes back through that callback's
 * port so the Frame_Dual_Port activity stops holding the ad; g() does nothing.
 */
package app.frame.listeners;

/**
 * e() and f() both clear port.interstitialAd; only e() also resets FrameApplication.loading.
 */
public final class DualPortAdCallback extends androidx.fragment.app.s_2 {

    public final DualPortLoadCallback owner;

    public DualPortAdCallback(DualPortLoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    @Override
    public final void e() {
        this.owner.port.interstitialAd = null;
        FrameApplication.loading = false;
    }

    @Override
    public final void f() {
        this.owner.port.interstitialAd = null;
    }

    @Override
    public final void g() {
    }
}
