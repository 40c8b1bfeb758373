/*
 * Runs one VelneRio request and converts its data into a VelneRioUiModel. load runs a
 * VelneRioFetcher on the IO dispatcher, maps Success and RetryResult data through the source's
 * HomeMapper, and passes failures through unchanged. kind drives both steps: 0 means combine
 * detail and toVelneRioDetail, and any other value means the bundle request and toVelneRio.
 */
package shop.tolook

import app.mapper2.HomeMapper
import app.network.model.BaseResponse
import app.precheckout.combinelist.CombineDetailResponse
import app.shop.model.VelneRioProductsResponse
import com.lcw.feature.product.domain.model.velneRio.VelneRioUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

class VelneRioUiMapper(
    private val kind: Int,
    private val source: VelneRioSource,
    private val shopId: String,
    private val productId: Long,
) {

    suspend fun load(): ApiResult<VelneRioUiModel> {
        // The request and its response handling run on the IO dispatcher.
        val result: ApiResult<BaseResponse> = withContext(Dispatchers.IO) {
            // The same source acts as both owner and source of the fetcher.
            VelneRioFetcher(
                owner = source,
                source = source,
                shopId = shopId,
                productId = productId,
                kind = kind,
            ).fetch()
        }
        // A retry keeps the retry action that the fetcher stored as its second value, while only
        // the data is mapped.
        return when (result) {
            is Success -> Success(toUiModel(result.data))
            is Failure -> result
            is RetryResult<*> -> RetryResult(toUiModel(result.data), result.error)
            is ApiFailure -> result
        }
    }

    /**
     * The value must match kind: a CombineDetailResponse for 0, otherwise a
     * VelneRioProductsResponse. A mismatch throws here, and load does not catch it.
     */
    private fun toUiModel(value: Any?): VelneRioUiModel {
        val mapper = source.mapper as HomeMapper
        return if (kind == 0) {
            mapper.toVelneRioDetail(value as CombineDetailResponse)
        } else {
            mapper.toVelneRio(value as VelneRioProductsResponse)
        }
    }
}
