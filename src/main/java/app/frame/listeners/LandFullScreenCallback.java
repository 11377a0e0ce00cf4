/*
 * Reaches Frame_Single_Land through the LandAdLoadCallback that built it, so both hooks clear the
 * same interstitialAd field that the callback set; g() does nothing.
 */
package app.frame.listeners;

import androidx.fragment.app.s_2;

/**
 * e() clears interstitialAd and resets FrameApplication.loading. f() clears only interstitialAd.
 */
public final class LandFullScreenCallback extends s_2 {
    public final LandAdLoadCallback owner;

    public LandFullScreenCallback(LandAdLoadCallback ownerRef) {
        super();
        this.owner = ownerRef;
    }

    @Override
    public final void e() {
        this.owner.frame.interstitialAd = null;
        FrameApplication.loading = false;
    }

    @Override
    public final void f() {
        this.owner.frame.interstitialAd = null;
    }
    @Override
    public final void g() {
    }
}
