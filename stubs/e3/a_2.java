// Stand-in for the Google Mobile Ads SDK class AdManagerAdRequest (e3.a_2) and its builder a_3.
package e3;

public class a_2 {
    public a_2(a_3 builder) {
    }

    public static class a_3 {
    }
}
