/*
 * A no-op i3.a_2 whose a() does nothing; UniversalLoaders passes one to MobileAds.a.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class AdsInitCallback implements i3.a_2 {

    // Intentionally empty.
    @Override
    public final void a() {

    }
}
