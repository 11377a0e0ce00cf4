// Stand-in for AndroidX lifecycle-process androidx.lifecycle.ProcessLifecycleOwner: the app-wide lifecycle; when the
// first activity starts it sends ON_START to each observer through its generated <Observer>_LifecycleAdapter.
package androidx.lifecycle;

import java.util.ArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner q = new ProcessLifecycleOwner();

    public final Registry n = new Registry();

    private int startedCount;

    @Override
    public Lifecycle getLifecycle() {
        return n;
    }

    // Called by ProcessLifecycleInitializer as activities start and stop.
    void activityStarted() {
        startedCount++;
        if (startedCount == 1) {
            n.state = Lifecycle.State.STARTED;
            for (LifecycleObserver observer : new ArrayList<>(n.observers)) {
                GeneratedAdapter adapter;
                try {
                    Class<?> adapterClass = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
                    adapter = (GeneratedAdapter) adapterClass.getConstructor(observer.getClass()).newInstance(observer);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No generated lifecycle adapter for " + observer.getClass(), e);
                }
                MethodCallsLogger logger = new MethodCallsLogger();
                adapter.callMethods(this, Lifecycle.Event.ON_START, false, logger);
                adapter.callMethods(this, Lifecycle.Event.ON_START, true, logger);
            }
        }
    }

    void activityStopped() {
        startedCount--;
        if (startedCount == 0) {
            n.state = Lifecycle.State.CREATED;
        }
    }

    // The registry (LifecycleRegistry): a = addObserver.
    public static final class Registry extends Lifecycle {
        public final ArrayList<LifecycleObserver> observers = new ArrayList<>();
        public Lifecycle.State state = Lifecycle.State.CREATED;

        public void a(LifecycleObserver observer) {
            addObserver(observer);
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    }
}
