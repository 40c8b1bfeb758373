/*
 * Fetches the combine outfits for one product through ProductDetailFetcher on Dispatchers.IO, then
 * maps Success and RetryResult payloads into a CombineWidgetUiModel and passes Failure and
 * ApiFailure through unchanged. The same context goes in twice: once as the fetcher's ErrorMapper
 * and once as the BasketSessionContext whose productDetailService makes the call.
 */
package app.checkout.coroutines

import app.personalization.mapper.PersonalizationMapper
import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import product.dto.CombineOutFitsDto
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

class CombineWidgetFetcher(
    private val context: BasketSessionContext,
    private val productId: Long,
    private val type: Int
) {
    suspend fun fetch(): ApiResult<CombineWidgetUiModel> {
        val apiResult = withContext(Dispatchers.IO) {
            ProductDetailFetcher(
                context,
                context,
                productId,
                type
            ).fetchCombines()
        }
        // This throws ClassCastException if combineMapper is not a PersonalizationMapper, and so
        // does the payload cast below if the body is not a CombineOutFitsDto.
        val mapper = context.combineMapper as PersonalizationMapper
        return when (apiResult) {
            is Success -> Success(
                mapper.toCombineWidgetUiModel(apiResult.value as CombineOutFitsDto)
            )

            is RetryResult -> RetryResult(
                mapper.toCombineWidgetUiModel(apiResult.value as CombineOutFitsDto),
                apiResult.retryAction
            )

            is Failure -> apiResult
            is ApiFailure -> apiResult
        }
    }
}
