package app.product.state

import api.ApiResult
import app.checkout.coroutines.ProductDetailRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The product the search result screen opens, read through the product detail repository. */
class ProductRepository @Inject constructor(private val detailRepository: ProductDetailRepository) {

    /** The product of model [productId] in colour [optionId]; [key] names the screen that asks. */
    fun getProduct(productId: Long, optionId: Long, key: String): Flow<ApiResult> =
        flow { emit(detailRepository.getProductDetail(productId, optionId, false)) }

    /** The products like [productId], which the no-stock result dialog offers. */
    fun getSimilarProducts(productId: Long?): Flow<ApiResult> =
        flow { emit(detailRepository.getSimilarProducts(productId)) }
}
