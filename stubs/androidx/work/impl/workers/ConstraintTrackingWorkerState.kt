package androidx.work.impl.workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.WeakHashMap

/*
 * Stands in for the lock (d), the constraints-unmet flag (e) and the settable result future (f)
 * that older work-runtime versions kept on ConstraintTrackingWorker (work-runtime 2.10 runs it as
 * a coroutine worker), as app.dispatch10.DispatchRunnable kind 0 settles the worker: one set per
 * worker.
 */
private class TrackingState {
    val lock = Any()

    @Volatile
    var constraintsUnmet = false

    val future = ResultFuture()
}

private val states = WeakHashMap<ConstraintTrackingWorker, TrackingState>()

private val ConstraintTrackingWorker.state: TrackingState
    get() = synchronized(states) { states.getOrPut(this) { TrackingState() } }

val ConstraintTrackingWorker.d: Any get() = state.lock

val ConstraintTrackingWorker.e: Boolean get() = state.constraintsUnmet

val ConstraintTrackingWorker.f: ResultFuture get() = state.future

/** The worker's result future: completed with a result, or from the delegated worker's future. */
class ResultFuture {
    val future: SettableFuture<ListenableWorker.Result> = SettableFuture.create()

    fun complete(result: ListenableWorker.Result) = future.set(result)

    fun completeFrom(source: ListenableFuture<out ListenableWorker.Result>) = future.setFuture(source)
}
