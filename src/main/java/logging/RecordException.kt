package logging

import app.analytics.AnalyticsLogger
import report.DefaultReporter

/** Hands a failure that a screen caught on to crash reporting, at the [reporter]'s level. */
fun recordException(error: Throwable, reporter: DefaultReporter) {
    AnalyticsLogger.logNonFatal(error)
}
