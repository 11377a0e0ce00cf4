/*
 * Empty i3.a_2 callback that Frame_Creation passes to MobileAds.a; a() does nothing.
 */
package com.Velmero.Photo.Frames.CoupleLove;

public final class CreationNoOpAdListener implements i3.a_2 {
    public CreationNoOpAdListener() {
    }

    @Override
    public final void a() {
    }
}
