// Stand-in for WorkManager's worker wrapper as app.tasks2.DispatchRunnable kind 15 starts a worker:
// its worker, the work's spec (the worker's class name) and the result future it settles.
package workrunner

import androidx.concurrent.futures.ResolvableFuture
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import futurestate.CancelledState

class WorkerRunner(val worker: ListenableWorker, val workSpec: WorkSpec) {
    val resultFuture = ResultFuture()

    class WorkSpec(val workerClassName: String)

    /** The result: a future it follows, or a failure; [value] is [CancelledState] once cancelled. */
    class ResultFuture {
        val future: ResolvableFuture<ListenableWorker.Result> = ResolvableFuture.create()
        val value: Any?
            get() = if (future.isCancelled) CancelledState else future

        fun setFuture(source: ListenableFuture<ListenableWorker.Result>) {
            future.setFuture(source)
        }

        fun setException(error: Throwable) {
            future.setException(error)
        }
    }

    companion object {
        const val TAG = "WorkerWrapper"
    }
}
