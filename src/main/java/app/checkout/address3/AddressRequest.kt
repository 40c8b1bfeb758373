/*
 * Fetches one of three address endpoints, chosen by kind, and turns the HTTP response into an
 * ApiResult. execute gets the service from the dependencies, calls the endpoint, then hands the
 * response to processResponse. processResponse sorts the response by HTTP success and by the
 * body's status code. Exceptions thrown while fetching, or while building the result, become
 * failure results through ErrorMapper.
 */
package app.checkout.address3

import app.auth2.LabelProvider
import app.network.ErrorModel
import app.network.model.BaseResponse
import checkout.address.CityRequest
import checkout.address.DeliveryInfoDto
import checkout.address.StoreInfoDto
import com.lcw.feature.checkout.data.service.AddressService
import network.error.ErrorMapper
import result.ApiResult
import result.ErrorDetail
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response

/*
 * 3-way generic: fetch + processResponse + detailFor/index helpers. Collapses AddressOtp,
 * Cities and CountryRule into one parameterised action.
 */
class AddressRequest(
    private val errorMapper: ErrorMapper,
    private val addressRepository: CheckoutDependencies,
    private val kind: Int,
) {

    /**
     * There are two catch stages. If getting the service or calling the endpoint throws, execute
     * returns early, so response is always set below.
     */
    suspend fun execute(): ApiResult<BaseResponse> {
        val response = try {
            val service: AddressService = addressRepository.service.get()
            // Kind 0 fetches the OTP, kind 1 fetches the cities, and any other value, including a
            // negative one, fetches the country rule.
            when (kind) {
                0 -> service.addressOtp()
                1 -> service.getCities(CityRequest(DeliveryInfoDto(false), StoreInfoDto(true, true)))
                else -> service.getGeoBlockingCountryRule()
            }
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return try {
            // If classifying the response throws, a Failure is built from the body's status
            // instead. The outer catch covers a failure while building that fallback.
            try {
                processResponse(response)
            } catch (e: Exception) {
                Failure(failureModel(response.body()))
            }
        } catch (e: Exception) {
            // Building the failure model itself failed
            ErrorMapper.reportUnexpected(e)
        }
    }

    private fun processResponse(response: Response<out BaseResponse>): ApiResult<BaseResponse> {
        // The HTTP check runs first, so an unsuccessful response never reaches the status code
        // checks.
        if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)
        val body = response.body() ?: return ErrorMapper.toFailure(response)
        val code = body.status?.code
        return when {
            code == 200 -> Success(body)
            // A null status code skips both retry branches and ends as a Failure. For example,
            // kind 1 with code 2004 takes the detail at index 22, while code 2010 takes index 23.
            code != null && code in RETRY_CODES -> RetryResult(body, detailFor(body, missIndex()))
            code == 2010 -> RetryResult(body, detailFor(body, hitIndex()))
            else -> Failure(failureModel(body))
        }
    }

    private fun failureModel(body: BaseResponse?): ErrorModel =
        ErrorModel(message = body?.status?.message, code = body?.status?.code)

    private fun detailFor(body: BaseResponse, index: Int): ErrorDetail =
        LabelProvider(body, index)

    /**
     * For every kind, the hit index is one more than the miss index: 19/18, 23/22 and 3/2.
     */
    private fun hitIndex(): Int = when (kind) { 0 -> 19; 1 -> 23; else -> 3 }

    private fun missIndex(): Int = when (kind) { 0 -> 18; 1 -> 22; else -> 2 }

    /**
     * RETRY_CODES does not include 2010, so that code only reaches its own branch.
     */
    companion object {
        /** Response codes that route to the [ErrorDetail] retry branch. */
        val RETRY_CODES = listOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070,
            2081, 2082, 2073, 2077, 2078, 2052
        )
    }
}
