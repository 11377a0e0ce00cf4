/*
 * Implements the single callback of i3.a_2 with an empty body; Frame_Single passes an instance to
 * MobileAds.a.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class SingleAdInitListener implements i3.a_2 {
    public SingleAdInitListener() {
    }

    @Override
    public final void a() {
    }
}
