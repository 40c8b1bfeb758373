package analytics

/** The analytics tracker under the name that the favourites screen uses. */
typealias AnalyticsManager = AnalyticsTracker
