// Stand-in for the Google Mobile Ads SDK internal VideoOptionsParcel (k3.t3_2).
package k3;

public class t3_2 {
    public t3_2(d3.r_2 options) {
    }
}
