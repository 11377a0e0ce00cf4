// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback (androidx.fragment.app.s_2):
// e = dismissed, f = failed to show, g = shown.
package androidx.fragment.app;

public class s_2 {
    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
