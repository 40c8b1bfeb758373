package core

import app.mapper2.ModelMapper
import app.network.ErrorModel
import app.parcel.ProductsUiModel
import com.lcw.feature.precheckout.data.service.ProductListService
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import filter.mapper.FilterUiMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult
import result.Failure
import result.Success

/**
 * Loads the products of a product list request from the products endpoint (the filter screen
 * counts the products its choices match, and hands them to the product list when applied).
 */
class ProductListRepository(
    private val service: ProductListService,
    private val mapper: FilterUiMapper,
) {
    /** One result: the server's answer as the filter screen's model, or its error (message and code). */
    fun getProductList(request: ProductListRequest): Flow<ApiResult<ProductsUiModel>> = flow {
        val response = service.getProducts(ModelMapper.toSearchRequest(request), request.q.orEmpty(), null)
        val body = response.body()
        emit(
            if (response.isSuccessful && body != null) {
                // The list's answer carries its products, filters and price range under the list's names; the mapper reads the filter screen's.
                Success(mapper.toFilterUiModel(body.copy(products = body.productList?.filterNotNull(), filterGroups = body.filterList?.filterNotNull(), priceRange = body.minMaxPriceRange)))
            } else {
                Failure(ErrorModel(response.message(), response.code()))
            }
        )
    }
}
