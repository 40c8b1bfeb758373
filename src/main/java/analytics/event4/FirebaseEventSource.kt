package analytics.event4

/** An event tagged in Insider (customer engagement) under [sourceName] with [sourceParams]. */
interface FirebaseEventSource : AnalyticsEvent {
    fun sourceName(): String

    fun sourceParams(): Map<String, Any?> = emptyMap()
}
