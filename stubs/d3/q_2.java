// Stand-in for the Google Mobile Ads SDK class VideoController (d3.q_2): a monitor a, the video reference b (null: no video).
package d3;

public class q_2 {
    public final Object a = new Object();
    public Object b;
    private a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** VideoLifecycleCallbacks; a() is called when the video ends. */
    public static class a_2 {
        public void a() {
        }
    }
}
