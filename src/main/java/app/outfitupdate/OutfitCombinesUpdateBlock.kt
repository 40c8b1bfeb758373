package app.outfitupdate

import api.ApiResult
import app.outfit.OutfitCombinesViewModel
import kotlin.coroutines.Continuation
import loading.LoadingType
import result.LoadingMode

/**
 * The outfit screen's load result handler as its load flow runs it on each value
 * (app.weltenix.FactoryDispatcher kind 22): the result goes through the view model's loading
 * state, as its own loads do (a failure shows its error, the loading state ends). The form of its
 * caller: the view model, the completion of a compiled lambda and its kind.
 */
class OutfitCombinesUpdateBlock(
    private val viewModel: OutfitCombinesViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel.handleEvent(result as ApiResult, LoadingMode.Content, LoadingType.Default)
    }
}
