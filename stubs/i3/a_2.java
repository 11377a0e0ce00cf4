// Stand-in for the Google Mobile Ads SDK interface OnInitializationCompleteListener (i3.a_2).
package i3;

public interface a_2 {
    void a();
}
