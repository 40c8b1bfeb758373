package reporting

import app.analytics.AnalyticsLogger

/**
 * Hands an error that the app catches on to crash reporting as a non-fatal error, through
 * [AnalyticsLogger]; with no error, a failed tracking call is reported.
 */
object ErrorReporter {
    fun report(error: Any? = null) {
        AnalyticsLogger.log(error ?: IllegalStateException("Tracking an analytics event failed"))
    }

    /** Hands a screen's failure to [logger], as the screens that catch a failed collection call it. */
    fun report(error: Throwable, logger: (Any?) -> Any?) {
        logger(error)
    }
}
