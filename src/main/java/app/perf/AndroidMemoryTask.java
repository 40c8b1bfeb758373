/*
 * Runnable that takes one Android memory reading and stores it on its collector.
 * MemoryMetricCollector schedules it at a fixed rate with kind 0. Each run builds a reading from
 * the shared timer and appends it to the collector's concurrent queue, skipping the append when no
 * reading was produced.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class AndroidMemoryTask implements Runnable {
    /**
     * Selects the switch branch, but both branches take and store a reading the same way.
     */
    public final int kind;
    public final MemoryMetricCollector collector;
    public final Timer timer;

    public AndroidMemoryTask(MemoryMetricCollector collector, Timer timer, int i) {
        this.kind = i;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Timer timer = this.timer;
                MemoryMetricCollector collector = this.collector;
                AndroidMemoryReading createMemoryReading = collector.createMemoryReading(timer);
                // createMemoryReading returns null when the timer is null, and then nothing is
                // queued.
                if (createMemoryReading != null) {
                    collector.readings.add(createMemoryReading);
                    return;
                }
                return;
            default:
                Timer timer2 = this.timer;
                MemoryMetricCollector collector2 = this.collector;
                AndroidMemoryReading createMemoryReading2 = collector2.createMemoryReading(timer2);
                if (createMemoryReading2 != null) {
                    collector2.readings.add(createMemoryReading2);
                    return;
                }
                return;
        }
    }
}
