package app.crashlog

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Sends the crash reports kept on this device; this build keeps none, so each send completes at once. */
class CrashReportController(
    val reportManager: ReportManager = ReportManager(),
    val worker: BackgroundWorker = BackgroundWorker(java.util.concurrent.Executors.newSingleThreadExecutor()),
) {
    /** The report manager and the worker under the names the settings continuation reads them by. */
    val reportingCoordinator: ReportManager get() = reportManager
    val backgroundWorker: BackgroundWorker get() = worker

    /** Completed once the reports left unsent at startup have been handled. */
    val unsentReportsHandled = com.google.android.gms.tasks.TaskCompletionSource<Void?>()

    companion object {
        /** Logs the app-exception events kept for analytics; this build keeps none. */
        @JvmStatic
        fun logAnalyticsAppExceptionEvents(controller: CrashReportController) = Unit

        @JvmStatic
        fun submitPending(controller: CrashReportController): Task<Void> =
            controller.reportManager.sendReports(null, controller.worker.executor)
    }
}

/** Sends the pending reports on the given executor. */
class ReportManager {
    val pending = ArrayList<Any>()

    fun sendReports(filter: String?, executor: java.util.concurrent.Executor): Task<Void> {
        synchronized(pending) { pending.clear() }
        return Tasks.forResult(null)
    }
}
