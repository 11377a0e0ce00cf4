package com.Velmero.Photo.Frames.CoupleLove;

/**
 * Empty listener passed to MobileAds.
 */
public final class NoOpAdListener implements i3.a_2 {

    /**
     * Has no body. Frame_Dual_Land.onCreate passes an instance during its MobileAds setup.
     */
    @Override
    public final void a() {
        // do nothing
    }
}
