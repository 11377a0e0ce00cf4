// Stand-in for Kotlin's kotlin.coroutines.CoroutineContext (coroutines.ExecutionContext): the context a Resumable runs in.
package coroutines;

public interface ExecutionContext {
}
