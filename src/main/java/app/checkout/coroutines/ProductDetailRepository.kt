package app.checkout.coroutines

import api.SuccessResult
import app.network.ErrorModel
import app.product.detail.ProductDetailMapper
import com.lcw.feature.precheckout.data.service.ProductDetailService
import country.CountryHelper
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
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
    val localeHelper: LocaleHelper,
    val countryHelper: CountryHelper,
    val scope: Json,
) {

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

    /** The products shown as similar to colour [optionId]. */
    suspend fun getSimilarProducts(optionId: Long?): api.ApiResult =
        ProductDataLoader(this, optionId).loadSimilarProducts().toLoadResult()

    /** A result of the loaders as the screens' loading flow reads it. */
    private fun result.ApiResult<*>.toLoadResult(): api.ApiResult = when (this) {
        is result.Success -> SuccessResult(data)
        is result.RetryResult -> api.RetryResult(data, error)
        is result.Failure -> failure(error)
        is result.ApiFailure -> failure(error)
    }

    private fun failure(error: ErrorModel) = api.Failure(
        LoadingMode.Content,
        IllegalStateException(error.message),
        listOf(FormResult(error.code?.toString().orEmpty(), error.message.orEmpty())),
    )
}
// endregion
