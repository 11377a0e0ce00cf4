// Stand-in for AndroidX lifecycle-process androidx.lifecycle.ProcessLifecycleOwner: the app-wide lifecycle; when the
// first activity starts it sends ON_START to each observer through its generated <Observer>_LifecycleAdapter.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final Registry registry = new Registry();

    private Application application;
    private int startedCount;

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    // Follows the activities of this process's application, from the first observer on.
    void hook() {
        Application current = ActivityThread.currentApplication();
        if (current != application) {
            application = current;
            startedCount = 0;
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            registry.state = Lifecycle.State.STARTED;
            for (LifecycleObserver observer : new ArrayList<>(registry.observers)) {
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

    @Override
    public void onActivityStopped(Activity activity) {
        // Observers hear no ON_STOP or ON_PAUSE here, and no ON_RESUME on resume;
        // ProcessLifecycleOwner sends them shortly after the last activity stops.
        startedCount--;
        if (startedCount == 0) {
            registry.state = Lifecycle.State.CREATED;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    // The registry (LifecycleRegistry).
    public static final class Registry extends Lifecycle {
        public final ArrayList<LifecycleObserver> observers = new ArrayList<>();
        public Lifecycle.State state = Lifecycle.State.CREATED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            // A new observer is not brought up to the current state here, unlike
            // LifecycleRegistry, which sends it the events it missed as soon as it is added.
            INSTANCE.hook();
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
