/*
 * Subclasses supply getContext and resumeWith. releaseIntercepted is public and not final, so they
 * may override its empty body.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

// The base of ContinuationHolder (like Kotlin's ContinuationImpl): getContext and resumeWith are left to subclasses.
public abstract class AbstractContinuation implements Continuation<Object> {

    public void releaseIntercepted() {
    }
}
