// Stand-in for Glide's com.bumptech.glide.Glide: the shared entry point; n hands out a RequestManager per activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {
    private static Glide instance;

    public final RequestManagerRetriever n = new RequestManagerRetriever();

    public static synchronized Glide b(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public final class RequestManagerRetriever {
        public RequestManager b(Activity activity) {
            // A new RequestManager comes on every call; Glide keeps one per activity.
            return new RequestManager(Glide.this, activity);
        }
    }
}
