/*
 * Second empty i3.a_2 callback, passed to MobileAds.a by Frame_Creation after the interstitial
 * request.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class CreationSecondNoOpAdListener implements i3.a_2 {
    public CreationSecondNoOpAdListener() {
    }

    @Override
    public final void a() {
    }
}
