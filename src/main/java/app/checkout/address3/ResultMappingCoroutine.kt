package app.checkout.address3

import checkout.address.AddressOtpResponse
import checkout.address.CityResponse
import app.basket.mapper.CheckoutMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

/*
 * Maps the AddressRequest success payload to a UI model by `kind`.
 */
class ResultMappingCoroutine(
    private val productRepository: AddressRepository,
    private val kind: Int,
) {

    suspend fun invoke(): ApiResult {
        // The request runs on Dispatchers.IO and the mapping runs afterwards on the caller's
        // context. Failures are returned as they are.
        return when (val result = withContext(Dispatchers.IO) { AddressRequest(productRepository, productRepository, kind).execute() }) {
            is Success -> Success(value = mapValue(result.value))
            is RetryResult -> RetryResult(value = mapValue(result.value), detail = result.detail)
            is Failure, is ApiFailure -> result
        }
    }

    /**
     * Kind 0 is read as AddressOtpResponse, and every other kind as CityResponse.
     */
    private fun mapValue(value: Any): Any = when (kind) {
        0 -> CheckoutMapper.toStatusFlags(value as AddressOtpResponse)
        else -> CheckoutMapper.toLocations(value as CityResponse)
    }
}
