// Stand-in for the Google Mobile Ads SDK class RequestConfiguration (d3.n), made from the test-device ids.
package d3;

import java.util.List;

public class n {
    public n(List<String> testDeviceIds) {
    }
}
