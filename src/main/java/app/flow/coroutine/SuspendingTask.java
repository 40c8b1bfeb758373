package app.flow.coroutine;

import kotlin.coroutines.Continuation;

/**
 * A suspending step that DelegatingContinuation resumes: run is called again with the
 * continuation, whose labelBits and result say where the step goes on.
 */
public interface SuspendingTask {
    Object run(Continuation<?> continuation);
}
