package core

import app.mapper2.ModelMapper
import app.network.ErrorModel
import com.lcw.feature.precheckout.data.service.ProductListService
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import product.dto.ProductsResponse
import result.ApiResult
import result.Failure
import result.Success

/**
 * Loads the products of a product list request from the products endpoint (the filter screen
 * counts the products its choices match).
 */
class ProductListRepository(private val service: ProductListService) {
    /** One result: the server's answer, or its error (message and code). */
    fun getProductList(request: ProductListRequest): Flow<ApiResult<ProductsResponse>> = flow {
        val response = service.getProducts(ModelMapper.toSearchRequest(request), request.q.orEmpty(), null)
        val body = response.body()
        emit(
            if (response.isSuccessful && body != null) Success(body)
            else Failure(ErrorModel(response.message(), response.code()))
        )
    }
}
