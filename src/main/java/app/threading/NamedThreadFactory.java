/*
 * Names each new thread glide-<name>-thread-<n>, where n comes from a counter starting at 0. The
 * task runs through a ThreadRunnable wrapper on a lowered-priority IdleTimeoutThread.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tk.ThreadRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final IdleThreadFactory factory;
    public final AtomicInteger counter = new AtomicInteger();
    public final String name;
    public final boolean enabled;
    public final ThreadPolicy policy = ThreadPolicy.DEFAULT;

    public NamedThreadFactory(IdleThreadFactory idleThreadFactory, String str, boolean z) {
        this.factory = idleThreadFactory;
        this.name = str;
        this.enabled = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ThreadRunnable threadRunnable = new ThreadRunnable(12, this, runnable, false);
        this.factory.getClass();
        Thread thread = new IdleTimeoutThread(threadRunnable);
        // getAndIncrement numbers the threads per factory: with name "source", the first two are
        // glide-source-thread-0 and glide-source-thread-1.
        thread.setName("glide-" + this.name + "-thread-" + this.counter.getAndIncrement());
        return thread;
    }
}
