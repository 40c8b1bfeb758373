/*
 * Runs an AddressRequest for the given kind on the IO dispatcher, maps Success and RetryResult
 * payloads to UI models, and returns failures unchanged.
 */
package app.checkout.address3

import checkout.address.AddressOtpResponse
import checkout.address.CityResponse
import mapper.CheckoutMapper
import network.error.ErrorMapper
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
    private val productRepository: CheckoutDependencies,
    private val kind: Int,
) {

    suspend fun invoke(): ApiResult<Any> {
        // Each call builds a new AddressRequest with the ErrorMapper object and the same kind that
        // mapValue later reads.
        return when (val result = withContext(Dispatchers.IO) { AddressRequest(ErrorMapper, productRepository, kind).execute() }) {
            is Success -> Success(mapValue(result.value))
            is RetryResult -> RetryResult(mapValue(result.value), result.error)
            is Failure, is ApiFailure -> result
        }
    }

    /**
     * Kind 0 is mapped to status flags. Every other kind is cast to CityResponse, including kinds
     * whose request fetches the country rule.
     */
    private fun mapValue(value: Any): Any = when (kind) {
        0 -> CheckoutMapper.toStatusFlags(value as AddressOtpResponse)
        else -> CheckoutMapper.toLocations(value as CityResponse)
    }
}
