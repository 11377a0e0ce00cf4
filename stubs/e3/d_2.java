// Stand-in for the Google Mobile Ads SDK class AdManagerInterstitialAdLoadCallback (e3.d_2): b = failed, c = loaded.
package e3;

public abstract class d_2 {
    public abstract void b(d3.j_2 error);

    public abstract void c(Object ad);
}
