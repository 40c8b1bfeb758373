package app.analytics.fragment

/** The screen-error logger under the name that the lifecycle collectors import. */
typealias AnalyticsLogger = app.analytics.AnalyticsLogger
