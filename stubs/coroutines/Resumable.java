// Stand-in for Kotlin's kotlin.coroutines.Continuation (coroutines.Resumable): a resumable computation.
package coroutines;

public interface Resumable<T> {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
