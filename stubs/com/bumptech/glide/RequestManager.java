// Stand-in for Glide's com.bumptech.glide.RequestManager: holds the Glide instance (i) and the context (j) a RequestBuilder is made with.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    public final Glide i;
    public final Context j;

    public RequestManager(Glide glide, Context context) {
        this.i = glide;
        this.j = context;
    }
}
