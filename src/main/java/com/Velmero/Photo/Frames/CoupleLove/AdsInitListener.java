/*
 * An a_2 implementation whose only method, a(), does nothing.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import i3.a_2;

public final class AdsInitListener implements a_2 {
    @Override
    public final void a() {
    }
}
