/*
 * Application subclass that holds app-wide static values and two stateless static helpers, one
 * that rescales a bitmap and one that reports whether a network is available. The fields are plain
 * mutable statics shared by every caller in the process.
 */
package app.frame.listeners;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.Velmero.Photo.Frames.CoupleLove.R;

public final class FrameApplication extends Application {
    public static int defaultFrame = R.drawable.big_frame_02;
    public static boolean loading = false;
    public static int columnCount = 2;
    public static int maxSize = 1920;

    /** Scales the bitmap to the given size and recycles the source. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The x and y factors are computed separately, so the aspect ratio is not kept: 400x200
        // scaled to 100x100 uses factors 0.25 and 0.5.
        matrix.postScale((float) targetWidth / width, (float) targetHeight / height);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // createBitmap can return the source itself when the result would be identical, so the
        // source is recycled only when a new bitmap was made; callers must use the returned bitmap
        // and drop their old reference.
        if (createBitmap != bitmap) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Returns true only when an active network is found and it passes the check for the device's
     * API level.
     */
    public static boolean isNetworkAvailable(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // getActiveNetwork and getNetworkCapabilities exist only from API 23, so older devices use
        // the NetworkInfo path, which accepts a network that is connected or still connecting.
        if (sdkInt < 23) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return (networkInfo == null || !networkInfo.isConnectedOrConnecting()) ? false : true;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities == null) {
            return false;
        }
        // 16: validated connection
        return networkCapabilities.hasCapability(16);
    }
}
