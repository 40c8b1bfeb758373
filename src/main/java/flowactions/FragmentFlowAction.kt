package flowactions

import app.analytics.fragment.BaseAnalyticsFragment
import kotlin.coroutines.Continuation
import result.LoadingState

/**
 * A screen's reaction to its view model's loading state, as the gift card purchase screen collects
 * it (kind 11): the loading dialog shows while a request runs. The continuation argument is unused.
 */
class FragmentFlowAction(
    private val owner: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (LoadingState) -> Unit {
    override suspend fun invoke(state: LoadingState) {
        // Kind 11, the only one its callers pass, renders the loading state on the screen.
        (owner as BaseAnalyticsFragment).renderState(state)
    }
}
