package severity

/** The non-fatal crash report's logger (app.analytics.AnalyticsLogger), under the name the photo search screen reports its failures with. */
typealias NonFatalSeverity = app.analytics.AnalyticsLogger
