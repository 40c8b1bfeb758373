/*
 * Looks up pick points near a latitude and longitude and returns either the raw service response
 * or, for a nonzero variant, a pick point list built by the country helper. The mapping path
 * creates a variant-0 instance on the IO dispatcher and maps its result, so every request goes
 * through callService. callService turns thrown exceptions, HTTP errors and body status codes into
 * ApiResult values.
 */
package app.checkout.address3

import app.network.ErrorModel
import app.network.model.ResponseStatus
import checkout.address.GetPickPointResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.error.ErrorMapper
import repository.BaseRepository
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

class NearbyPickPointSearch(
    private val variant: Int,
    private val repository: CheckoutDependencies,
    private val latitude: Double,
    private val longitude: Double
) {
    // Status codes answered with a retry result instead of a failure
    private val retryCodes = setOf(
        2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053,
        2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052
    )

    // Variant 0 calls the service, any other variant maps the result of variant 0
    suspend operator fun invoke(): ApiResult {
        return when (variant) {
            0 -> callService()
            else -> fetchAndMap()
        }
    }

    /**
     * Code 200 gives Success, a code in retryCodes gives RetryResult with detail 6, 2010 gives
     * RetryResult with detail 7, and null, 2050 or any other code gives Failure with the status
     * message and code.
     */
    private suspend fun callService(): ApiResult {
        val response = try {
            repository.service.get().getNearbyPickPoint(latitude, longitude)
        } catch (e: Exception) {
            return BaseRepository.reportUnexpected(e)
        }

        return try {
            if (!response.isSuccessful)
                return ErrorMapper.mapResponseError(response)

            val body = response.body() ?: return ErrorMapper.toFailure(response)
            val status = body.status
            val code = status?.code

            when {
                code == 200 -> Success(body)
                code == null || code !in retryCodes -> when (code) {
                    // 2050 yields the same Failure as the default branch.
                    2050 ->
                        Failure(errorModelOf(status))
                    2010 ->
                        RetryResult(body, CardPointInfo(body, 7))
                    else -> Failure(errorModelOf(status))
                }
                else ->
                    RetryResult(body, CardPointInfo(body, 6))
            }
        } catch (e: Exception) {
            // If reading the body or building the result throws, a Failure built from the body
            // status is tried, and only a second exception is reported as unexpected.
            try {
                Failure(errorModelOf(response.body()?.status))
            } catch (e2: Exception) {
                BaseRepository.reportUnexpected(e2)
            }
        }
    }

    private suspend fun fetchAndMap(): ApiResult {
        val inner = withContext(Dispatchers.IO) {
            NearbyPickPointSearch(0, repository, latitude, longitude)()
        }
        val mapper = repository.countryHelper
        return when (inner) {
            is Success -> Success(mapper.toPickPointList(inner.value as GetPickPointResponse))
            is RetryResult -> RetryResult(
                mapper.toPickPointList(inner.value as GetPickPointResponse), inner.errorDetail
            )
            is Failure -> inner
            is ApiFailure -> inner
        }
    }

    /**
     * Both message and code stay null when status is null.
     */
    private fun errorModelOf(status: ResponseStatus?): ErrorModel =
        ErrorModel().also { m ->
            m.message = status?.message
            m.code = status?.code
        }
}
