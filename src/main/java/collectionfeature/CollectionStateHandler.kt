package collectionfeature

import api.ApiResult
import kotlin.coroutines.Continuation

/** Hands each result of a load's flow to the view model, under this handler's [kind]. */
class CollectionStateHandler(
    private val viewModel: CollectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (ApiResult) -> Unit {
    override suspend fun invoke(result: ApiResult) = viewModel.onContent(kind, result)
}
