// Stand-in for WorkManager's shrunk JobListenableFuture (older work-runtime; 2.10 has none): the
// future of a coroutine job, over the served SettableFuture ([a]) that the job's end completes.
@file:Suppress("ClassName")

package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

class i<R>(@JvmField val a: SettableFuture<R> = SettableFuture.create())
