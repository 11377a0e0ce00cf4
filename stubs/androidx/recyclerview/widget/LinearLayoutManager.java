// Stand-in for AndroidX RecyclerView androidx.recyclerview.widget.LinearLayoutManager: carries the list orientation to RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public final int orientation;

    // reverseLayout is not supported; the callers pass false.
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
