// Stand-in for the Google Mobile Ads SDK class VideoOptions (d3.r_2) and its Builder a_2 (a: start muted).
package d3;

public class r_2 {
    public r_2(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}
