/*
 * Implements i3.a_2 with an empty a(); Frame_Slash passes it to MobileAds.a.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class SlashAdsInitListener implements i3.a_2 {
    @Override
    public final void a() {
    }
}
