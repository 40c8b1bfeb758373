package app.crashlog

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Keeps the crash log's breadcrumbs, each with the time since [startTime], written on [backgroundWorker]. */
class BreadcrumbLogger(
    val startTime: Long = System.currentTimeMillis(),
    val backgroundWorker: BackgroundWorker = BackgroundWorker(Executors.newSingleThreadExecutor()),
) {
    val breadcrumbs = ArrayList<Pair<Long, String>>()
}

/** The single executor that crash-log writes run on. */
class BackgroundWorker(val executor: ExecutorService)
