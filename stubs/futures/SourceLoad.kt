package futures

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture

/** The shrinker's name for the delegated worker's result future (ListenableFuture), as app.dispatch10.DispatchRunnable kind 0 completes the tracking worker from it. */
typealias SourceLoad = ListenableFuture<ListenableWorker.Result>
