package subscription

/** Decides which values a subscription lets through. */
fun interface ValueFilter {
    fun accepts(value: Any?): Boolean
}

/** A subscription to values, with its optional [filter] (none lets everything through). */
class SubscriptionHolder(val filter: ValueFilter?)
