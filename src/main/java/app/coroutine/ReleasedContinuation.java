package app.coroutine;

import coroutines.ExecutionContext;
import coroutines.Resumable;

// Put in place of an intercepted continuation once it is released; it can no longer run.
public final class ReleasedContinuation implements Resumable<Object> {
    public static final ReleasedContinuation INSTANCE = new ReleasedContinuation();

    @Override
    public ExecutionContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }
}
