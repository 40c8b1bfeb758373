/*
 * Runs either a supplied task or a loop that waits for due async timeouts and fires them, chosen
 * by which constructor built the thread.
 */
package app.threading;

import io.buffer.AsyncTimeoutNode;
import io.buffer.TimeoutScheduler;

import java.util.concurrent.locks.Lock;

/**
 * Variant 0 runs its task at background priority, variant 1 runs it as given,
 * variant 2 services pending async timeouts until the scheduler goes idle.
 */
public final class IdleTimeoutThread extends Thread {
    public final int variant;

    public IdleTimeoutThread(Runnable runnable) {
        super(runnable);
        this.variant = 0;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        switch (this.variant) {
            case 0:
                // Android's setThreadPriority takes a nice value where larger numbers mean lower
                // priority, and here it applies to this thread because it is called inside run.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            case 2:
                while (true) {
                    // An interrupt is swallowed and the loop resumes, so interrupting this thread
                    // does not end it.
                    try {
                        AsyncTimeoutNode.Companion.getClass();
                        Lock lock = AsyncTimeoutNode.access$getLock$cp();
                        // The wait, the sentinel check and the clearing of the sentinel all happen
                        // while this shared lock is held.
                        lock.lock();
                        AsyncTimeoutNode awaitNextTimeout;
                        try {
                            AsyncTimeoutNode.Companion.getClass();
                            awaitNextTimeout = TimeoutScheduler.awaitNextTimeout();
                            AsyncTimeoutNode.Companion.getClass();
                            // Receiving the idle sentinel ends the loop: the sentinel is cleared
                            // to null and run returns, which ends the thread.
                            if (awaitNextTimeout == AsyncTimeoutNode.access$getIdleSentinel$cp()) {
                                AsyncTimeoutNode.Companion.getClass();
                                AsyncTimeoutNode.access$setIdleSentinel$cp(null);
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                        // The timeout callback runs outside the lock.
                        if (awaitNextTimeout != null) {
                            awaitNextTimeout.timedOut();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            // Variant 1, from the two-argument constructor, lands here and runs the task with no
            // priority change.
            default:
                super.run();
                return;
        }
    }

    public IdleTimeoutThread(Runnable runnable, String str) {
        super(runnable, str);
        this.variant = 1;
    }

    public IdleTimeoutThread(String str) {
        super(str);
        this.variant = 2;
    }
}
