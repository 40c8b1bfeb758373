package app.crashlog

/** Writes one breadcrumb, at [elapsed] ms from the logger's start, into the logger. */
class BreadcrumbTask(val logger: BreadcrumbLogger, val elapsed: Long, val info: String, val kind: Int) : Runnable {
    override fun run() {
        synchronized(logger.breadcrumbs) { logger.breadcrumbs.add(elapsed to info) }
    }
}
