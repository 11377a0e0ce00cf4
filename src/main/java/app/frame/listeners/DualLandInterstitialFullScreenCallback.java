/*
 * Holds a DualLandSubscriber and, through its activity field, writes that activity's
 * interstitialAd when the superclass hooks run. FrameApplication.loading is static, so e()
 * changing it is seen by all code that reads the flag. g() has no body.
 */
package app.frame.listeners;

public final class DualLandInterstitialFullScreenCallback extends androidx.fragment.app.s_2 {
    public final DualLandSubscriber subscriber;

    public DualLandInterstitialFullScreenCallback(DualLandSubscriber dualLandSubscriber) {
        this.subscriber = dualLandSubscriber;
    }

    /**
     * Clears interstitialAd and resets FrameApplication.loading; f() below clears only
     * interstitialAd and leaves loading as is.
     */
    @Override
    public final void e() {
        this.subscriber.activity.interstitialAd = null;
        FrameApplication.loading = false;
    }

    @Override
    public final void f() {
        this.subscriber.activity.interstitialAd = null;
    }

    @Override
    public final void g() {
    }
}
