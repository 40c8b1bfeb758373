/*
 * Runs a product search on the IO dispatcher and turns the reply into a result for the UI layer.
 * The query, paging, sort and filter options become a request body for the service. The reply's
 * status code chooses Success, RetryResult or Failure, and exceptions go through the container's
 * toFailure. Success and retry data are then converted by the container's helper, and failures
 * pass through unchanged.
 */
package app.search.recommendation

import app.network.ErrorModel
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import app.parcel.ProductsUiModel
import app.search.filter.createFilterRequest
import app.viewmodel.ServiceContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.error.ErrorMapper

suspend fun searchProductsUseCase(dependencies: ServiceContainer, query: String, page: Int, sortBy: String, filters: MutableList<ProductListModel.Filter>?, inStock: Boolean, includeBundles: Boolean, minPrice: Int?, maxPrice: Int?, freeShipping: Boolean?, sponsored: Boolean?, hasDiscount: Boolean?): ApiResult<ProductsUiModel, ErrorModel> {
    // The block yields an ApiResult holding the raw response body, which is mapped after returning
    // to the caller's context.
    val searchResult = withContext(Dispatchers.IO) { 
        val response = try {
            val body = createFilterRequest(query, page, sortBy, filters, inStock, includeBundles, minPrice, maxPrice, freeShipping, sponsored, hasDiscount)
            dependencies.service.get().getSearchProductsBunsar(body)
        } catch (e: Exception) {
            // An exception while building the body or calling the service ends the block here, so
            // response is always set below.
            return@withContext dependencies.toFailure(e)
        }

        try {
            if (!response.isSuccessful) {
                return@withContext ErrorMapper.mapResponseError(response)
            }

            // A successful HTTP reply with no body still becomes a failure through ErrorMapper.
            val baseResponse = response.body() ?: return@withContext ErrorMapper.toFailure(response)
            val status = baseResponse.status
            // A missing status leaves code null, which falls to the else branch: a Failure with
            // null message and code.
            val code = status?.code

            return@withContext when (code) {
                200 -> {
                    Success(baseResponse)
                }
                // status codes answered with a retry result
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                2070, 2081, 2082, 2073, 2077, 2078, 2052 -> {
                    // These codes keep the body, with detail built from 0; 2010 passes 1 instead.
                    RetryResult(baseResponse, RetryErrorDetail(baseResponse, 0))
                }
                2010 -> {
                    RetryResult(baseResponse, RetryErrorDetail(baseResponse, 1))
                }
                2050 -> {
                    val errorModel = ErrorModel()
                    errorModel.message = status?.message
                    errorModel.code = status?.code
                    Failure(errorModel)
                }
                else -> {
                    val errorModel = ErrorModel()
                    errorModel.message = status?.message
                    errorModel.code = status?.code
                    Failure(errorModel)
                }
            }
        } catch (e: Exception) {
            try {
                val errorModel = ErrorModel()
                errorModel.message = response.body()?.status?.message
                errorModel.code = response.body()?.status?.code
                Failure(errorModel)
            } catch (ex: Exception) {
                // If reading the body throws again, the container's failure is the fallback.
                dependencies.toFailure(ex)
            }
        } 
    }

    val mapper = dependencies.helper
    // Retry detail is kept unchanged while its data is converted.
    return when (searchResult) {
        is Success -> Success(mapper.toFilterUiModel(searchResult.data))
        is RetryResult -> RetryResult(mapper.toFilterUiModel(searchResult.data), searchResult.detail)
        is Failure -> searchResult
        is ApiFailure -> searchResult
    }
}
