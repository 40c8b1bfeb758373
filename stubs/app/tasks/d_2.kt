// Stand-in for Firebase Crashlytics' report queue (ReportQueue, not served here), as
// app.tasks.DispatchRunnable kind 0 drains it: ratePerMinute (a), base (b), the on-demand counter
// (i), calcStep (a()) and sendReport (b(report, source)). Crash reporting sends nothing here: a
// report is finished as sent.
package app.tasks

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

class d_2(@JvmField val a: Double, @JvmField val b: Double) {
    /** The on-demand counter: c counts the on-demand exceptions dropped since the last send. */
    class OnDemandCounter {
        @JvmField val c = AtomicInteger()
    }

    @JvmField val i = OnDemandCounter()
    private var step = 0

    /** The queue's current back-off step. */
    fun a(): Int = step

    /** Sends [report] and completes [source] with it. */
    fun b(report: vl.a, source: TaskCompletionSource<vl.a>) {
        source.trySetResult(report)
    }
}
