// Stand-in for the Google Mobile Ads SDK internal listenable future (tx1).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class tx1 extends CompletableFuture<Object> {
}
