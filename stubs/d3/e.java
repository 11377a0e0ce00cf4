// Stand-in for the Google Mobile Ads SDK class AdSize (d3.e): an adaptive banner size.
package d3;

import android.content.Context;

public class e {
    public static e a(Context context, int width) {
        return new e();
    }
}
