// Stand-in for the Google Mobile Ads SDK debug-settings task (adsutil.DebugSettingsTask): start turns ad debug
// logging on (s30.c) on the background executor and returns a future that completes then.
package adsutil;

import android.content.Context;

import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.tx1;

public class DebugSettingsTask {
    public DebugSettingsTask(Context context) {
    }

    public tx1 start() {
        final tx1 future = new tx1();
        g40.f.execute(() -> {
            synchronized (s30.b) {
                s30.c = true;
            }
            future.complete(null);
        });
        return future;
    }
}
