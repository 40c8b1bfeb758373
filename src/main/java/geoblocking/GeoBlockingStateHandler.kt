package geoblocking

import api.ApiResult
import kotlin.coroutines.Continuation

/** Hands each result of a load's flow to the view model, under this handler's [kind]. */
class GeoBlockingStateHandler(
    private val kind: Int,
    private val viewModel: GeoBlockingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ApiResult) -> Unit {
    override suspend fun invoke(result: ApiResult) = viewModel.onContent(kind, result)
}
