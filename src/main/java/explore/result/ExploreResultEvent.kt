package explore.result

/** What the explore result view model tells its screen. */
sealed interface ExploreResultEvent

/** The dialog closes. */
data object ExploreResultEffect : ExploreResultEvent

/** Whether the product found has body sizes to choose. */
data class SizeAvailabilityEvent(val available: Boolean) : ExploreResultEvent
