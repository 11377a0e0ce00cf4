/*
 * Empty a_2 callback handed to MobileAds.a; its a() does nothing.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import i3.a_2;

public final class AdLoadedListener implements a_2
{
    public AdLoadedListener()
    {
    }

    @Override
    public void a()
    {
    }
}
