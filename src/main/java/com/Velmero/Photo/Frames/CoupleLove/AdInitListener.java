/*
 * Implements the single callback of i3.a_2 with an empty body; Frame_Share passes an instance to
 * MobileAds.a.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class AdInitListener implements i3.a_2 {
    public AdInitListener() {
    }

    @Override
    public final void a() {
    }
}
