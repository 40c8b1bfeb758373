package app.base

import kotlinx.coroutines.flow.Flow
import request.requestFlow as countedRequestFlow
import ui.loading.LoadingViewModel

/**
 * The base of the saved cards view model: a LoadingViewModel, whose loadContent runs its card
 * load and whose request flows count its delete calls.
 */
abstract class FlowOperators : LoadingViewModel() {

    /** Runs [block] once when collected, counted as a load, and emits its result. */
    fun <T> requestFlow(block: suspend () -> T): Flow<T> = countedRequestFlow(block = block)
}
