// Stand-in for the Google Mobile Ads SDK internal request-builder data (k3.l2_2): d holds test-device ids.
package k3;

import java.util.ArrayList;
import java.util.List;

public class l2_2 {
    public final List<String> d = new ArrayList<>();
}
