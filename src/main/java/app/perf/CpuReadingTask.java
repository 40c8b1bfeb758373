/*
 * Runnable that takes one CPU reading through its collector and appends it to the collector's
 * readings queue. Either kind value runs the same steps, and a null reading is dropped rather than
 * queued.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuReadingTask implements Runnable {
    public final int kind;
    public final CpuMetricCollector collector;
    public final Timer timer;

    public CpuReadingTask(CpuMetricCollector collector, Timer timer, int i) {
        this.kind = i;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Timer timer = this.timer;
                CpuMetricCollector collector = this.collector;
                CpuMetricReading createCpuReading = collector.createCpuReading(timer);
                // Only non-null readings reach the queue.
                if (createCpuReading != null) {
                    collector.readings.add(createCpuReading);
                    return;
                }
                return;
            default:
                Timer timer2 = this.timer;
                CpuMetricCollector collector2 = this.collector;
                CpuMetricReading createCpuReading2 = collector2.createCpuReading(timer2);
                if (createCpuReading2 != null) {
                    collector2.readings.add(createCpuReading2);
                    return;
                }
                return;
        }
    }
}
