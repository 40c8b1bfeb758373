package app.collect

/** The analytics tracker under the name the forgot-password view model takes it by. */
typealias AnalyticsCollector = analytics.AnalyticsTracker
