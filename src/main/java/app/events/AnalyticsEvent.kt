package app.events

/** The base of the one-time-password screen's analytics events; each also names its provider. */
abstract class AnalyticsEvent : analytics.event4.AnalyticsEvent
