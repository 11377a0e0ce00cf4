// Stand-in for the Google Mobile Ads SDK internal futures helper (nx1): u runs the callback on the executor once the future completes.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class nx1 {
    public static void u(tx1 future, final je0 callback, Executor executor) {
        future.whenCompleteAsync((result, error) -> {
            if (error == null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(error);
            }
        }, executor);
    }
}
