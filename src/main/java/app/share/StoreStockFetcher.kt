/*
 * Requests store stock through a lazily obtained StoreAddressService and maps the result to an
 * ApiResult: Success, RetryResult or Failure. A request exception goes to
 * ErrorMapper.reportUnexpected, and a non-successful response or a null body goes to ErrorMapper.
 * Otherwise the body's status code picks the outcome. The request values are fixed at
 * construction, so every fetch call sends the same request.
 */
package app.share

import app.network.ErrorModel
import app.network.model.BaseResponse
import app.store.address.GetStoreStocksRequest
import app.config3.MetadataSource as ItemValueProvider
import app.store.address.CountyDto as StoreStocksCounty
import com.lcw.feature.product.data.service.StoreAddressService
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import network.error.ErrorMapper
import dagger.Lazy
import retrofit2.Response
import shop.tolook.VelneRioSource

class StoreStockFetcher(
    private val source: VelneRioSource,
    private val storeId: Long,
    private val countyList: ArrayList<StoreStocksCounty?>,
    private val cityId: Long
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): ApiResult<BaseResponse> {

        // The service is unwrapped from its Lazy on each call, and a failed cast lands in the
        // catch below like any network error.
        val response = try {
            ((source.service as Lazy<*>).get() as StoreAddressService)
                .getStoreStocks(
                    GetStoreStocksRequest(
                        productId = storeId,
                        countyList = countyList as List<StoreStocksCounty>,
                        cityId = cityId
                    )
                )
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }

        return try {
            if (response.isSuccessful) {
                val body = response.body();

                if (body == null) ErrorMapper.toFailure(response)
                else {
                    val error = body.status;

                    // Outcome comes from the body's status code, not from HTTP status alone; a
                    // null status falls through to Failure with a null code.
                    when (error?.code) {
                        // Only status code 200 counts as plain success.
                        200 -> Success(body);
                        // These codes all give RetryResult with ItemValueProvider built from the
                        // body and 12.
                        2004,
                        2014,
                        2016,
                        2018,
                        2028,
                        2044,
                        2046,
                        2051,
                        2053,
                        2055,
                        2070,
                        2081,
                        2082,
                        2073,
                        2077,
                        2078,
                        2052 -> RetryResult(
                            body,
                            ItemValueProvider(body, 12)
                        );

                        // 2010 is handled apart because it passes 13 instead of 12.
                        2010 ->RetryResult(
                            body,
                            ItemValueProvider(body, 13)
                        )
                        else -> return Failure(ErrorModel().apply {
                            message = error?.message;
                            code = error?.code;
                        })
                    }
                }

            } else {
                // HTTP error
                ErrorMapper.mapResponseError(response)
            }
        } catch (e: Exception) {
            // If mapping throws, Failure is built by reading the body's status again, so both
            // fields may be null.
            return Failure(ErrorModel().apply {
                message = response.body()?.status?.message;
                code = response.body()?.status?.code;
            })
        }
    }
}
