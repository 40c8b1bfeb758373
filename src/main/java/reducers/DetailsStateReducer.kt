package reducers

/** Reduces a details screen's state to its next state (FeatureStateContinuation kind 6). */
interface DetailsStateReducer {
    fun reduce(state: Any?): Any?
}
