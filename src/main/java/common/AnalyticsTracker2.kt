package common

/** The second analytics tracker HomeViewModel is built with; it calls nothing on it. */
interface AnalyticsTracker2
