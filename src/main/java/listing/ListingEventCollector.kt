package listing

import kotlin.coroutines.Continuation

/** Hands each event of the listing's view model to its screen (CheckoutLambda kind 6 collects the latest with it). */
class ListingEventCollector(
    private val fragment: ListingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) = fragment.onEvent(event)
}
