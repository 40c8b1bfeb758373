package products

import api.ApiResult
import api.SuccessResult
import app.mapper2.ResponseMapper
import com.lcw.feature.precheckout.data.service.ProductDetailService
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Provider
import mappers.MapperProvider
import repository.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import productsource.ListConfigProvider

/**
 * What a product search is made with (MultiActionSuspendLambda kind 16): the service, the JSON format its query is signed with and the personalization settings;
 * the barcode lookup and the comment vote (kinds 1 and 2, lambdas.RepositoryRequest);
 * and the mappers its answers are shown by (SuspendBlock kind 17).
 */
class ProductRepository(
    val searchServiceProvider: Provider<SearchService>,
    val json: Json,
    val configProvider: ListConfigProvider,
    /** The service a comment's vote is sent with (MultiActionSuspendLambda case 2). */
    val productDetailServiceProvider: Provider<ProductDetailService>,
    /** What a barcode's product is shown by (MultiActionSuspendLambda case 1). */
    val mapper: ResponseMapper,
) : BaseRepository() {
    val mapperProvider = MapperProvider()

    /** The dispatcher the image search's settings are fetched on (SuspendBlock kind 28). */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The product box that the comments screen shows above its comments: the box of product
     * [productId] as the product page handed it on ([offset] is the comments' page offset); one result.
     */
    fun getProductBox(productId: Long, offset: Long, productBoxUiModel: ProductBoxUiModel): Flow<ApiResult> =
        flow { emit(SuccessResult(productBoxUiModel)) }
}
