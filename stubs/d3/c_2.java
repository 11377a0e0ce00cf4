// Stand-in for the Google Mobile Ads SDK class AdLoader (d3.c_2) and its Builder a_2: every load reports "no fill".
package d3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dn;

public class c_2 {
    private final b_2 listener;

    private c_2(b_2 listener) {
        this.listener = listener;
    }

    /** Load: answers no fill through the ad listener. */
    public void a(k3.m2_2 request) {
        if (listener != null) {
            listener.b(j_2.noFill());
        }
    }

    public static class a_2 {
        /** The builder's options target; here the builder itself. */
        public final a_2 b = this;
        private b_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public void b(r3.b_2.c_2 onLoaded) {
        }

        public void c(b_2 listener) {
            this.listener = listener;
        }

        public c_2 a() {
            return new c_2(listener);
        }

        /** Native ad options; no ad is loaded, so they are not kept. */
        public void w3(dn options) throws RemoteException {
        }
    }
}
