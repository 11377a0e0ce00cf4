// Stand-in for the Google Mobile Ads SDK class AdListener (d3.b_2): b is called when a load fails.
package d3;

public class b_2 {
    public void b(j_2 error) {
    }
}
