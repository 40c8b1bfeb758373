package w6;

import android.os.SystemClock;

import com.google.android.exoplayer2.util.Clock;

/**
 * A latch that any number of threads can wait on until it is opened. It starts closed and,
 * once opened, stays open, so later waits return at once.
 */
public final class e_2 {
    public final Clock a;
    /**
     * This is true once the latch is open. It is read and written only while holding this monitor.
     */
    public boolean b;

    public e_2(Clock clock) {
        this.a = clock;
    }


    public e_2() {
        this(Clock.DEFAULT);
    }

    /**
     * Opens the latch and wakes all threads waiting for it.
     *
     * @return {@code true} if the latch was opened, or {@code false} if it was already open.
     */
    public synchronized boolean c() {
        if (b) {
            return false;
        }
        b = true;
        notifyAll();
        return true;
    }

    /**
     * Waits for the latch to open. An interruption while waiting does not end the wait; the
     * thread's interrupt flag is set again afterwards.
     */
    public synchronized void a() {
        boolean interrupted = false;
        // The loop re-checks the flag after every wake-up, so a spurious wake-up cannot end the
        // wait early.
        while (!b) {
            try {
                a.getClass();
                this.wait();
            } catch (InterruptedException e) {
                // The interrupt is remembered and not thrown, so waiting continues until the latch
                // opens.
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Waits up to {@code j} milliseconds for the latch to open and returns whether it is open.
     */
    public synchronized boolean b(long j) {
        // A zero or negative timeout reports the current state without waiting.
        if (j <= 0) {
            return b;
        }
        a.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // For example, j = 500 at elapsed time 1000 gives a deadline of 1500.
        long j2 = j + elapsedRealtime;
        // On overflow of the deadline, wait without a limit.
        if (j2 < elapsedRealtime) {
            // When a() returns the latch is open, so the loop below is skipped.
            a();
        }
        boolean interrupted = false;
        while (!b && elapsedRealtime < j2) {
            try {
                a.getClass();
                // The loop waits only for the time left. For example, if woken at 1200 with a
                // deadline of 1500, it waits another 300 ms.
                this.wait(j2 - elapsedRealtime);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            a.getClass();
            elapsedRealtime = SystemClock.elapsedRealtime();
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return b;
    }
}
