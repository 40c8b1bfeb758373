package fetchblocks

import api.responseResult
import app.mapper2.ModelMapper
import app.search.dto.SearchImageConfigResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import products.ProductRepository

/**
 * The image search's settings (the search service's image search config: the photo's size and
 * quality), as the image search screen's start loads them (app.checkout.remote.SuspendBlock kind 28
 * runs it on the repository's dispatcher), as the screen's settings (UiUpdateSuspendLambda kind 0 reads them).
 */
class FetchBlock(
    private val repository: ProductRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    /** The case its caller names (2). */
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        responseResult("image search config", { it: SearchImageConfigResponse -> ModelMapper.toSearchImageConfig(it) }) {
            repository.searchServiceProvider.get().getSearchImageConfig()
        }
}
