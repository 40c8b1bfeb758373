package tracking

/** The analytics tracker under the name AuthViewModel sends its events to. */
typealias EventTracker = analytics.AnalyticsTracker
