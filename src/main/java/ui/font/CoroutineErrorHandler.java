/*
 * A coroutine context element that acts as an exception handler, registered under whatever key it
 * is given and carrying a priority number. handleException reads that priority and returns without
 * logging, rethrowing or calling the two private helpers.
 */
package ui.font;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int priority;

    /**
     * The key decides where the element sits in a coroutine context; ErrorHandlerHolder passes
     * CoroutineExceptionHandler.Key.
     */
    public CoroutineErrorHandler(CoroutineContext.Key<?> contextKey, int priority) {
        super(contextKey);
        this.priority = priority;
    }

    private final void logFailure(Throwable th, CoroutineContext coroutineContext) {
    }

    private final void reportFailure(Throwable th, CoroutineContext coroutineContext) {
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        // exceptions are dropped
        int priority = this.priority;
    }
}
