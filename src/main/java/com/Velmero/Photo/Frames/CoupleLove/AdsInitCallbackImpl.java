/*
 * Implements i3.a_2 with an empty a(), so that callback does nothing.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class AdsInitCallbackImpl implements i3.a_2 {

    @Override
    public final void a() {

    }
}
