// Stand-in for the Google Mobile Ads SDK class AppOpenAd (openad.OpenAd): every load reports "no fill".
package openad;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.s_2;

public class OpenAd {
    private s_2 callback;

    public static void load(Context context, String adUnitId, e3.a_2 request, LoadCallback loadCallback) {
        loadCallback.onFailed(d3.j_2.noFill());
    }

    public void setContentCallback(s_2 callback) {
        this.callback = callback;
    }

    /** Show: there is nothing to show, so the callback hears that showing failed. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.f();
        }
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailed(d3.j_2 error);
    }
}
