// Stand-in for the Google Mobile Ads SDK class AdManagerInterstitialAd (e3.c_2): the ad service is not rebuilt, every load reports "no fill".
package e3;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.s_2;

public class c_2 {
    private s_2 callback;

    /** Load: answers no fill through the callback's failure method. */
    public static void f(Context context, String adUnitId, a_2 request, d_2 loadCallback) {
        loadCallback.b(d3.j_2.noFill());
    }

    public void c(s_2 callback) {
        this.callback = callback;
    }

    /** Show: there is nothing to show, so the callback hears that showing failed. */
    public void e(Activity activity) {
        if (callback != null) {
            callback.f();
        }
    }
}
