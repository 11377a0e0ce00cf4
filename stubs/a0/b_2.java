// Stand-in for AndroidX core a0.b_2 (ActivityCompat): requestPermissions.
package a0;

import android.app.Activity;

public final class b_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
