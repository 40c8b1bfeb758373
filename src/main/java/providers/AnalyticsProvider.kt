package providers

/** The services that analytics events are tracked in, as the tracker logs them. */
enum class AnalyticsProvider { Firebase, Insider, AdjustGms, Facebook }
