/*
 * Samples the app's used Java heap on a single background thread. startCollecting schedules an
 * AndroidMemoryTask at a fixed rate; each run calls createMemoryReading and appends any non-null
 * result to the readings queue. The queue is concurrent because the scheduler thread writes it
 * while other threads may read it.
 */
package app.perf;

import an.PerfLogger;

import app.dispatch4.HashHelper;
import app.units.MemoryUnits;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryMetricCollector {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();
    /**
     * Holds the future from the most recent successful schedule; null until then.
     */
    public ScheduledFuture scheduledTask = null;
    /**
     * Stays -1 until startCollecting is first called.
     */
    public long lastPollIntervalMs = -1;
    public final ScheduledExecutorService executor;
    /**
     * Filled by AndroidMemoryTask runs on the executor thread.
     */
    public final ConcurrentLinkedQueue<AndroidMemoryReading> readings;
    public final Runtime runtime;

    public MemoryMetricCollector() {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.executor = newSingleThreadScheduledExecutor;
        this.readings = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    /**
     * Synchronized so that the interval and task fields are updated together. j must be positive,
     * because scheduleAtFixedRate rejects a zero or negative period with an
     * IllegalArgumentException, which is not caught. The first reading is taken immediately, since
     * the delay is 0.
     */
    public final synchronized void startCollecting(long j, Timer timer) {
        this.lastPollIntervalMs = j;
        try {
            this.scheduledTask = this.executor.scheduleAtFixedRate(new AndroidMemoryTask(this, timer, 0), 0L, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            LOGGER.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final AndroidMemoryReading createMemoryReading(Timer timer) {
        // Without a timer there is no timestamp, so no reading is made.
        if (timer == null) {
            return null;
        }
        long timestampUs = timer.a + timer.b();
        AndroidMemoryReading.Builder newBuilder = AndroidMemoryReading.newBuilder();
        newBuilder.setClientTimestampUs(timestampUs);
        // Used heap is the allocated heap minus its free part: for example, 64 MiB total and 16
        // MiB free gives 48 MiB (50,331,648 bytes). It is multiplied by the factor before the
        // division by 1024, so no precision is lost before scaling.
        long totalMemory = this.runtime.totalMemory() - this.runtime.freeMemory();
        // Used heap scaled by the unit factor, then converted to kilobytes.
        newBuilder.setUsedAppJavaHeapMemoryKb(MemoryUnits.toBytes(HashHelper.bytesPerUnit(5) * totalMemory / 1024L));
        return (AndroidMemoryReading) newBuilder.build();
    }
}
