package app.analytics

/** The analytics tracker under the name that these view models import. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
