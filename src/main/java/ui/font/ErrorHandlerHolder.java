/*
 * Holds one shared exception handler with priority 0, keyed as the coroutine exception handler.
 */
package ui.font;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandlerHolder {
    public static final CoroutineErrorHandler defaultHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key, 0);
}
