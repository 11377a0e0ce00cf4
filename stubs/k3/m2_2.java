// Stand-in for the Google Mobile Ads SDK internal request data (k3.m2_2), built from a k3.l2_2.
package k3;

public class m2_2 {
    public m2_2(l2_2 builder) {
    }
}
