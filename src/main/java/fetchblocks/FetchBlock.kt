package fetchblocks

import app.checkout.coroutines.RetryAction
import app.remote.SuspendCallTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import products.ProductRepository

/**
 * The image search's settings (the search service's image search config: the photo's size and
 * quality), as the image search screen's start loads them (app.checkout.remote.SuspendBlock kind 28
 * runs it on the repository's dispatcher), mapped the way SuspendCallTask maps its calls.
 */
class FetchBlock(
    private val repository: ProductRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    /** The case its caller names (2), the retry events' action. */
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val response = try {
            repository.searchServiceProvider.get().getSearchImageConfig()
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, kind) }, { RetryAction(it, kind) })
    }
}
