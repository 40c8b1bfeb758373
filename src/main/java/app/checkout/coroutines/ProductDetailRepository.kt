package app.checkout.coroutines

import api.SuccessResult
import app.network.ErrorModel
import app.personalization.mapper.PersonalizationMapper
import app.product.detail.ProductDetailMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import product.data.dto.AddToCartRequestDto
import product.data.dto.FindBodySizeRequestDto
import source.FlowSource
import product.dto.CombineOutFitsDto
import com.lcw.feature.precheckout.data.service.ProductDetailService
import country.CountryHelper
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import locale.LocaleHelper
import network.error.ErrorMapper
import result.ErrorType
import result.FormResult
import result.LoadingMode

// region Repository
/**
 * The product detail screen's data: the product in one colour, the products like it, and the
 * error mapping of their calls (the loaders take the repository as their error mapper too).
 */
class ProductDetailRepository(
    val dispatcher: CoroutineDispatcher,
    val productDetailServiceProvider: Provider<ProductDetailService>,
    val mapper: ProductDetailMapper,
    val personalizationMapper: PersonalizationMapper,
    val localeHelper: LocaleHelper,
    val countryHelper: CountryHelper,
    val scope: Json,
) : FlowSource {

    /** A call that threw: reported unless the connection failed, and handed on as a failed result. */
    fun handleException(e: Exception): result.Failure {
        ErrorMapper.reportUnexpected(e)
        return result.Failure(ErrorModel.create(ErrorType.REQUEST_FAILED).apply { message = e.message })
    }

    fun fromException(e: Exception): result.Failure = handleException(e)

    /**
     * The product of model [modelId] in colour [optionId]: from the deep-link query when the screen
     * was opened by a link, else from the model and option query.
     */
    suspend fun getProductDetail(modelId: Long?, optionId: Long?, fromDeeplink: Boolean): api.ApiResult =
        ModelOptionLoader(if (fromDeeplink) 0 else 1, this, this, modelId, optionId, null).load().toLoadResult()

    /** The repository as the source of its loads, under the name the merged detail load reads it by (app.dispatch5.ActionDispatcher kind 2). */
    val dataSource: ProductDetailRepository get() = this

    /** The product in colour [optionId], as a flow of the one result its load answers. */
    fun fetch(optionId: Long): Flow<api.ApiResult> = flow { emit(getProductDetail(null, optionId, false)) }

    /** The products shown as similar to colour [optionId]. */
    suspend fun getSimilarProducts(optionId: Long?): api.ApiResult =
        ProductDataLoader(this, optionId).loadSimilarProducts().toLoadResult()

    /** The review summary of colour [optionId] (the comment summary's reviews, through reviews.ReviewRepository). */
    suspend fun getReviewSummary(optionId: Long?): api.ApiResult =
        ProductDataLoader(this, optionId).loadReviewSummary().toLoadResult()

    /** The products picked for the shopper around colour [optionId] (the personalization widget). */
    suspend fun getZentaRo(optionId: Long?): api.ApiResult =
        ZentaRoUseCase(this, listOfNotNull(optionId), true, "ProductDetail", false).execute().toLoadResult()

    /** The outfits that combine with colour [optionId] (the combine widget). */
    suspend fun getCombineProducts(optionId: Long?): api.ApiResult =
        when (val result = withContext(Dispatchers.IO) { ProductRemoteFetcher(this@ProductDetailRepository, this@ProductDetailRepository, optionId).fetchCombines(MAX_OUTFITS) }) {
            is result.Success -> SuccessResult(personalizationMapper.mapCombineWidget(result.data as CombineOutFitsDto))
            else -> result.toLoadResult()
        }

    /**
     * Puts one of size [productId] (of colour [optionId] of model [modelId]) in the basket; the
     * answer carries the basket's new item count.
     */
    suspend fun addToCart(productId: Long, modelId: Long, optionId: Long): api.ApiResult = try {
        val response = withContext(dispatcher) {
            productDetailServiceProvider.get().addToCart(AddToCartRequestDto(productId, 1, modelId, optionId))
        }
        val body = response.body()
        when {
            !response.isSuccessful -> ErrorMapper.mapResponseError(response).toLoadResult()
            body == null -> ErrorMapper.toFailure(response).toLoadResult()
            body.status?.code == 200 -> SuccessResult(body)
            else -> failure(ErrorModel().apply { message = body.status?.message; code = body.status?.code })
        }
    } catch (e: Exception) {
        handleException(e).toLoadResult()
    }

    /** The sizes that fit the measurements in [request] (the body-size forms' answer). */
    override fun findBodySize(request: FindBodySizeRequestDto): Flow<api.ApiResult> = flow {
        emit(try {
            val response = withContext(dispatcher) { productDetailServiceProvider.get().findBodySize(request) }
            val body = response.body()
            when {
                !response.isSuccessful -> ErrorMapper.mapResponseError(response).toLoadResult()
                body == null -> ErrorMapper.toFailure(response).toLoadResult()
                else -> SuccessResult(mapper.mapFindBodySize(body))
            }
        } catch (e: Exception) {
            handleException(e).toLoadResult()
        })
    }

    /** A result of the loaders as the screens' loading flow reads it. */
    private fun result.ApiResult<*>.toLoadResult(): api.ApiResult = when (this) {
        is result.Success -> SuccessResult(data)
        is result.RetryResult -> api.RetryResult(data, error)
        is result.Failure -> failure(error)
        is result.ApiFailure -> failure(error)
    }

    private companion object {
        /** The most outfits the combine widget asks for. */
        const val MAX_OUTFITS = 3
    }

    private fun failure(error: ErrorModel) = api.Failure(
        LoadingMode.Content,
        IllegalStateException(error.message),
        listOf(FormResult(error.code?.toString().orEmpty(), error.message.orEmpty())),
    )
}
// endregion
