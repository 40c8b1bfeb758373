package androidx.work

import androidx.work.impl.utils.futures.SettableFuture
import java.util.WeakHashMap

/*
 * Stands in for the settable future that older work-runtime versions kept on CoroutineWorker
 * (work-runtime 2.10 keeps it inside startWork's launchFuture): one future per worker, which the
 * worker's run completes with doWork's result or its failure.
 */
private val futures = WeakHashMap<CoroutineWorker, SettableFuture<ListenableWorker.Result>>()

val CoroutineWorker.future: SettableFuture<ListenableWorker.Result>
    get() = synchronized(futures) { futures.getOrPut(this) { SettableFuture.create() } }
