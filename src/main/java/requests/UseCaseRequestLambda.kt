package requests

import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.precheckout.data.service.WidgetService
import datasource.RemoteDataSource
import domain.CatalogUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import recommendations.RecommendationTopPicksRequest
import result.ApiResult
import result.Success
import usecases.TopPicksUseCase
import widget.WidgetRecommendationEmptySearchRequest

/**
 * The recommendation calls of MultiStepSuspendLambda's kinds 2 and 5, run on the IO dispatcher: kind
 * 1 asks the widget service (CatalogUseCase's) for the empty search's recommendations, 3 the basket
 * service (TopPicksUseCase's) for the top picks, each for the option ids [items], with the ranker
 * when [flag] is set and the A/B test group [text]. A success answers its body; an error status or
 * a throw becomes a Failure. The form of its callers: the use case, a compiled lambda's completion,
 * the use case again as the data source, the arguments and the kind.
 */
class UseCaseRequestLambda(
    @Suppress("UNUSED_PARAMETER") owner: RemoteDataSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val dataSource: RemoteDataSource,
    private val items: List<*>?,
    private val flag: Boolean,
    private val text: String?,
    private val kind: Int,
) : suspend (CoroutineScope) -> ApiResult<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Any?> = try {
        val response = if (kind == 1) {
            ((dataSource as CatalogUseCase).service as WidgetService).getRecommendationEmptySearch(
                WidgetRecommendationEmptySearchRequest(0, items as List<Long?>? ?: emptyList(), flag, text)
            )
        } else {
            ((dataSource as TopPicksUseCase).service as BasketService).recommendationTopPicks(
                RecommendationTopPicksRequest(0, items as List<Long>?, flag, text)
            )
        }
        if (response.isSuccessful) Success(response.body()) else ErrorMapper.mapResponseError(response)
    } catch (e: Exception) {
        RemoteDataSource.toFailure(e)
    }
}
