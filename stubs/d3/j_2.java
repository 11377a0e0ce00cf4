// Stand-in for the Google Mobile Ads SDK class LoadAdError (d3.j_2): code a, message b, domain c.
package d3;

public class j_2 {
    public final int a;
    public final String b;
    public final String c;

    public j_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    /** The error every load of these stand-ins reports. */
    public static j_2 noFill() {
        return new j_2(3, "No fill.", "com.google.android.gms.ads");
    }
}
