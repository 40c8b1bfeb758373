package app.events

/** Hands an error that a screen caught to a logger, such as app.analytics.AnalyticsLogger. */
class EventEmitter(val error: Throwable)
