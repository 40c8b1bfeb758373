package jobs

import kotlinx.coroutines.Job

/** A lazily started coroutine job; app.selectproduct.MainThreadTask kind 4 starts it on the main thread. */
class JobHandle(@JvmField val job: Job)
