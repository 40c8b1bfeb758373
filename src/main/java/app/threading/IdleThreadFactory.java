/*
 * Builds every thread with IdleTimeoutThread's one-argument constructor, so each task runs at
 * lowered priority.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class IdleThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new IdleTimeoutThread(runnable);
    }
}
