// Stand-in for the Google Mobile Ads SDK internal class of a loaded native ad (gx). The stand-in loader serves none,
// so a gx carries no assets: every text, the rating and the icon c are null, and its media has no video.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class gx extends r3.b_2 {
    /** The icon image (b: its drawable). */
    public Image c;
    private final Media media = new Media();

    @Override
    public void a() {
    }

    /** Body. */
    public String b() { return null; }
    /** Headline. */
    public String c() { return null; }
    /** Advertiser. */
    public String f() { return null; }
    /** Call to action. */
    public String g() { return null; }
    /** Media content. */
    public Media h() { return media; }
    /** Price. */
    public String i() { return null; }
    /** Star rating. */
    public Double j() { return null; }
    /** Store. */
    public String k() { return null; }

    public static class Image {
        public Drawable b;
    }

    public static class Media {
        private final d3.q_2 videoController = new d3.q_2();

        public d3.q_2 a() {
            return videoController;
        }
    }
}
