/*
 * Sends one insert store address request built from the constructor fields and turns the reply
 * into an ApiResult. Thrown exceptions and non-successful HTTP responses go to the shared error
 * helpers, and the body's status code then picks Success, RetryResult or Failure.
 */
package app.checkout.address3

import app.network.ErrorModel
import app.network.model.ResponseStatus
import checkout.address.InsertStoreAddressRequest
import network.error.ErrorMapper
import repository.BaseRepository
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

class StoreAddressInsert(
    private val repository: CheckoutDependencies,
    private val storeName: String,
    private val createdAt: Long,
    private val updatedAt: Long,
    private val line1: String,
    private val line2: String,
    private val city: String,
    private val region: String,
    private val postalCode: String,
    private val country: String
) {
    // Status codes answered with a retry result instead of a failure
    private val retryCodes = setOf(
        2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053,
        2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052
    )

    suspend operator fun invoke(): ApiResult {
        val response = try {
            val request = InsertStoreAddressRequest(
                storeName, createdAt, updatedAt,
                line1, line2, city, region, postalCode, country
            )
            repository.service.get().insertStoreAddress(request)
        } catch (e: Exception) {
            return BaseRepository.reportUnexpected(e)
        }

        return try {
            if (!response.isSuccessful)
                return ErrorMapper.mapResponseError(response)

            // A successful HTTP response with no body is treated as a failure, not a success.
            val body = response.body() ?: return ErrorMapper.toFailure(response)
            val status = body.status
            val code = status?.code

            // Code 200 gives Success, a code in retryCodes gives RetryResult with detail 14, 2010
            // gives detail 15, and null, 2050 or other codes give Failure with the status message
            // and code; for example, code 2052 yields RetryResult(body, CardPointInfo(body, 14)).
            when {
                code == 200 -> Success(body)
                code == null || code !in retryCodes -> when (code) {
                    2050 ->
                        Failure(errorModelOf(status))
                    2010 ->
                        RetryResult(body, CardPointInfo(body, 15))
                    else -> Failure(errorModelOf(status))
                }
                else ->
                    RetryResult(body, CardPointInfo(body, 14))
            }
        } catch (e: Exception) {
            // Any exception after the response arrived is turned into a Failure built from the
            // body status; only if that also throws is it reported as unexpected.
            try {
                Failure(errorModelOf(response.body()?.status))
            } catch (e2: Exception) {
                BaseRepository.reportUnexpected(e2)
            }
        }
    }

    private fun errorModelOf(status: ResponseStatus?): ErrorModel =
        ErrorModel().also { m ->
            m.message = status?.message
            m.code = status?.code
        }
}
