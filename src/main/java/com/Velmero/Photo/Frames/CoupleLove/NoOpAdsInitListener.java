/*
 * Callback whose only method does nothing; passed when starting mobile ads.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class NoOpAdsInitListener
implements i3.a_2 {
    @Override
    public final void a() {
    }
}
