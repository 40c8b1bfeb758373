package collection

import app.config3.MetadataSource
import app.network.ErrorModel
import app.network.model.BaseResponse
import com.lcw.feature.favorite.data.service.collection.CollectionService
import datasource.RemoteDataSource
import domain.CatalogUseCase
import favorite.collection.model.RemoveOptionsFromCollectionRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import responses.ResponseErrors
import result.Failure
import result.RetryResult
import result.Success

/**
 * The collection calls that the merged use-case lambda runs on its dispatcher (app.checkout.flows
 * .MultiStepSuspendLambda kind 7 builds kind 11: removing options from a collection). The answer
 * becomes a result as the other merged calls make it: 200 a Success, the warning codes a
 * RetryResult with the status, any other code a Failure; a thrown call a Failure through
 * RemoteDataSource.
 */
class CollectionRequestLambda(
    private val owner: RemoteDataSource?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val source: Any?,
    private val request: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = try {
        val service = (source as CatalogUseCase).service as CollectionService
        val response = service.removeOptionsFromCollection(request as RemoveOptionsFromCollectionRequest)
        val body: BaseResponse? = response.body()
        when {
            !response.isSuccessful -> ResponseErrors.unsuccessful(response)
            body == null -> ResponseErrors.emptyBody(response)
            body.status?.code == 200 -> Success(body)
            body.status?.code in WARNING_CODES -> RetryResult(body, MetadataSource(body, kind))
            else -> Failure(ErrorModel(message = body.status?.message, code = body.status?.code))
        }
    } catch (e: Exception) {
        RemoteDataSource.toFailure(e)
    }

    companion object {
        private val WARNING_CODES = listOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052, 2010,
        )
    }
}
