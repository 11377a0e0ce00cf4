// Stand-in for Glide's com.bumptech.glide.RequestBuilder: loads a file path, or an http(s) URL off the main thread, into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<T> {
    public String model;

    // Only the model matters here: every load ends as a Bitmap set on the view.
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
    }

    // load(model)
    public RequestBuilder<T> x(String model) {
        this.model = model;
        return this;
    }

    // An option with no effect here: the bitmap is shown as decoded.
    public RequestBuilder<T> i() {
        return this;
    }

    // into(view)
    public void v(final ImageView view) {
        final String path = this.model;
        if (path == null || !(path.startsWith("http://") || path.startsWith("https://"))) {
            view.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, with no cache. An earlier load into the same view is
        // not cancelled, so the last load to finish wins; Glide cancels it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(path).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    Log.w("Glide", "Load failed for " + path, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }
}
