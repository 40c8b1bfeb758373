package io.buffer;

import app.immutable.ArrayUtils;
import app.threading.IdleTimeoutThread;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

public final class TimeoutScheduler {

    // The scheduler argument is only the receiver and is not otherwise used.
    public static final void schedule(TimeoutScheduler scheduler, AsyncTimeoutNode node, long timeoutNanos, boolean hasDeadline) {
        // A non-null idle sentinel marks the watchdog as running, so the thread is started only
        // when none exists.
        if (AsyncTimeoutNode.getIdleSentinel() == null) {
            AsyncTimeoutNode.setIdleSentinel(new AsyncTimeoutNode());
            Thread thread = new IdleTimeoutThread("Okio Watchdog");
            // As a daemon, the watchdog thread never keeps the JVM alive on its own.
            thread.setDaemon(true);
            thread.start();
        }
        long now = System.nanoTime();
        if (timeoutNanos != 0 && hasDeadline) {
            // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
            // around, Math.min() is undefined for absolute values, but meaningful for relative ones.
            long nanoTime = Math.min(timeoutNanos, node.deadlineNanoTime() - now);
            AsyncTimeoutNode.setTimeoutAt(node, now + nanoTime);
        } else if (timeoutNanos != 0) {
            AsyncTimeoutNode.setTimeoutAt(node, now + timeoutNanos);
        } else if (hasDeadline) {
            AsyncTimeoutNode.setTimeoutAt(node, node.deadlineNanoTime());
        } else {
            // A node must have a timeout, a deadline or both; scheduling one with neither is a
            // programming error.
            throw new AssertionError();
        }

        // Insert the node into the heap, growing its backing array when it is full.
        TimeoutHeap queue = AsyncTimeoutNode.getQueue();
        // The heap is 1-based: entries[1] is the head and slot 0 stays unused, so the new size is
        // also the new node's slot.
        int size = queue.size + 1;
        queue.size = size;
        AsyncTimeoutNode[] entries = queue.entries;
        // With length 8, slots 1 to 7 fit; the eighth node doubles the array to 16 before it is
        // placed.
        if (size == entries.length) {
            AsyncTimeoutNode[] grown = new AsyncTimeoutNode[size * 2];
            ArrayUtils.copyInto(entries, 0, grown, 0, entries.length);
            queue.entries = grown;
        }
        queue.siftUp(node, size);
        // If the new node was at the head of the queue, notify the watchdog to start timing it.
        if (node.index == 1) {
            // Only a new head can shorten the watchdog's current wait; other inserts need no
            // wake-up.
            AsyncTimeoutNode.getCondition().signal();
        }
    }

    /**
     * Removes and returns the node at the head of the queue, waiting for it to time out if necessary.
     * This returns the idle sentinel if the watchdog was idle for the configured max idle time.
     * This returns null if the watchdog waited or woke up early and ought to re-run.
     */
    public static AsyncTimeoutNode awaitNextTimeout() throws InterruptedException {
        // Slot 1 is the head, so null here means the queue is empty.
        AsyncTimeoutNode node = AsyncTimeoutNode.getQueue().entries[1];
        // No node is queued: wait for one.
        if (node == null) {
            long startNanos = System.nanoTime();
            AsyncTimeoutNode.getCondition().await(AsyncTimeoutNode.getIdleTimeoutMillis(), TimeUnit.MILLISECONDS);
            // The sentinel is returned only if the queue is still empty and the full idle time has
            // passed; a spurious or early wake-up returns null.
            return AsyncTimeoutNode.getQueue().entries[1] == null
                    && (System.nanoTime() - startNanos) >= AsyncTimeoutNode.getIdleTimeoutNanos()
                    ? AsyncTimeoutNode.getIdleSentinel() // The queue stayed empty for the whole idle time.
                    : null; // Woken early or a node was queued.
        }
        long waitNanos = node.remainingNanos$okio(System.nanoTime());
        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0L) {
            Condition condition = AsyncTimeoutNode.getCondition();
            TimeUnit unit = TimeUnit.NANOSECONDS;
            // After waiting, the head may have changed or been removed, so the caller must re-run
            // instead of using this node.
            condition.await(waitNanos, unit);
            return null;
        }
        // The head of the queue has timed out. Remove it.
        AsyncTimeoutNode.getQueue().remove(node);
        AsyncTimeoutNode.setState(node, 2);
        return node;
    }
}
