/*
 * Wraps a ThreadPoolExecutor and forwards each ExecutorService call to it unchanged, adding close
 * so the pool can be used in try-with-resources. close shuts the pool down and waits for it to
 * finish. If the waiting thread is interrupted, close escalates to shutdownNow and restores the
 * interrupt flag afterwards.
 */
package app.threading;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class GuardedExecutorService implements ExecutorService, AutoCloseable {

    public static volatile int activeCount;
    public static final long shutdownTimeoutMillis = TimeUnit.SECONDS.toMillis(10);
    /**
     * All submitted work runs on this pool; the wrapper holds no other per-instance state.
     */
    public final ThreadPoolExecutor delegate;

    public GuardedExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            ThreadPoolExecutor threadPoolExecutor = this.delegate;
            boolean isTerminated = threadPoolExecutor.isTerminated();
            // An already terminated pool returns at once, so a second close does nothing.
            if (!isTerminated) {
                shutdown();
                boolean z = false;
                // Waits in one-day slices until termination, with no overall timeout, so close
                // blocks for as long as running tasks keep running.
                while (!isTerminated) {
                    try {
                        isTerminated = threadPoolExecutor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt triggers shutdownNow, which interrupts the
                        // workers and drains queued tasks; later interrupts just continue the
                        // wait.
                        if (!z) {
                            shutdownNow();
                            z = true;
                        }
                    }
                }
                // Catching the interrupt cleared the thread's status, so it is set again for
                // callers to observe.
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
