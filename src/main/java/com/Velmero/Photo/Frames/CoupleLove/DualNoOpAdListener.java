/*
 * Empty i3.a_2 callback that Frame_Dual passes to MobileAds.a before it loads its banner.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class DualNoOpAdListener implements i3.a_2 {
    public DualNoOpAdListener() {
    }

    @Override
    public final void a() {
    }
}
