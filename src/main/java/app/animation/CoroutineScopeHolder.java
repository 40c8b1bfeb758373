/*
 * Keeps the coroutine context given to the constructor in one final field and adds no behaviour of
 * its own.
 */
package app.animation;

import coroutines.CoroutineContext;

public final class CoroutineScopeHolder {
    public final CoroutineContext scope;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        Priority priority = Priority.Default;
        this.scope = coroutineContext;
    }
}
