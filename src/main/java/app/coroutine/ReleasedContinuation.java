/*
 * A single shared INSTANCE is enough because nothing is stored. Both Continuation methods throw
 * IllegalStateException, so any call to getContext or resumeWith after release fails at once.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

// Put in place of an intercepted continuation once it is released; it can no longer run.
public final class ReleasedContinuation implements Continuation<Object> {
    public static final ReleasedContinuation INSTANCE = new ReleasedContinuation();

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }
}
