/*
 * Abstract continuation base that holds an intercepted continuation and, on release, replaces it
 * with ReleasedContinuation.INSTANCE; its constructor and getContext do not return normally as
 * written.
 */
package app.coroutine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public abstract class ContinuationHolder extends AbstractContinuation {
    /**
     * Transient, so it is left out of Java serialization; releaseIntercepted overwrites it with
     * the released marker.
     */
    public transient Continuation<Object> intercepted;

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> current = this.intercepted;
        // The release completes only when the field is null or refers to this object itself; any
        // other continuation takes the throwing branch.
        if (current != null && current != this) {
            Intrinsics.checkNotNull(null);
            throw null;
        }
        this.intercepted = ReleasedContinuation.INSTANCE;
    }

    public ContinuationHolder() {
        // This holder is never meant to be instantiated.
        throw null;
    }

    @Override
    public final CoroutineContext getContext() {
        Intrinsics.checkNotNull(null);
        return null;
    }
}
