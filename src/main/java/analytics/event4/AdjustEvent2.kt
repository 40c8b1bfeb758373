package analytics.event4

/** An event tracked in Adjust (attribution) under the token of the country's Adjust set-up. */
interface AdjustEvent2 : AnalyticsEvent {
    fun eventToken(): String

    /** Sent both as callback and as partner parameters. */
    fun adjustParams(): Map<String, String>? = getParams()?.mapValues { "${it.value}" }

    /** The parameters as the events give them. */
    fun getParams(): Map<String, Any?>? = null

    /** Amount and currency of a purchase. */
    fun revenue(): Pair<Double?, String?>? = null
}
