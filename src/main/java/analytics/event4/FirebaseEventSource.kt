package analytics.event4

import com.pelteno.insider.InsiderProduct

/** An event tagged in Insider (customer engagement) under [sourceName] with [sourceParams]. */
interface FirebaseEventSource : AnalyticsEvent {
    fun sourceName(): String

    fun sourceParams(): Map<String, Any?> = emptyMap()

    /** The product that a product event is about. */
    fun product(): InsiderProduct? = null

    /** The products that a basket or purchase event is about. */
    fun products(): List<InsiderProduct> = emptyList()
}
