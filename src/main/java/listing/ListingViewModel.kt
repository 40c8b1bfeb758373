package listing

/**
 * A listing screen's view model as the merged suspend lambda calls it: it loads its list.
 */
interface ListingViewModel {
    fun load()

    /** The screen's one-shot effects (a refresh of the list among them). */
    val effects: kotlinx.coroutines.channels.Channel<Any>

    /** The screen's events, which its screen collects (CheckoutLambda kind 6). */
    val events: kotlinx.coroutines.flow.Flow<Any>

    /** The screen's state, which its reducer updates (FeatureStateContinuation kind 12). */
    val uiState: kotlinx.coroutines.flow.MutableStateFlow<Any?>

    /** The request the list was loaded with; a reload for another id copies it from the first page (DeferredAction kind 1). */
    val requestState: ListingRequestState

    /** The clock that stamps a request. */
    val clock: timing.Clock
}
