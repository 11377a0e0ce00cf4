package app.coroutine;

import coroutines.Resumable;

// The base of ContinuationHolder (like Kotlin's ContinuationImpl): getContext and resumeWith are left to subclasses.
public abstract class AbstractContinuation implements Resumable<Object> {

    public void releaseIntercepted() {
    }
}
