package app.logging.level

import app.analytics.AnalyticsLogger

/** Reports what it is given as a non-fatal error (through [AnalyticsLogger]). */
object NonFatalLevel : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = AnalyticsLogger(error)
}
