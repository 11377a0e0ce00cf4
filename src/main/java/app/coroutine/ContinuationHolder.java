package app.coroutine;

import checks.NullChecks;
import coroutines.ExecutionContext;
import coroutines.Resumable;

public abstract class ContinuationHolder extends AbstractContinuation {
    public transient Resumable<Object> intercepted;

    @Override
    public final void releaseIntercepted() {
        Resumable<Object> current = this.intercepted;
        // Release goes ahead only when nothing was intercepted or the holder intercepted itself.
        // Any other value ends in an exception before the field is replaced.
        if (current != null && current != this) {
            NullChecks.checkNotNull(null);
            throw null;
        }
        this.intercepted = ReleasedContinuation.INSTANCE;
    }

    public ContinuationHolder() {
        // This holder is never meant to be instantiated.
        throw null;
    }

    @Override
    public final ExecutionContext getContext() {
        NullChecks.checkNotNull(null);
        return null;
    }
}
