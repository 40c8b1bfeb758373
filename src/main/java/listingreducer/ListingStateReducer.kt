package listingreducer

/** Reduces a listing screen's state to its next state (FeatureStateContinuation kind 12). */
interface ListingStateReducer {
    fun reduce(state: Any?): Any?
}
