/*
 * Sends one of four requests, chosen by the constructor's variant, and turns the Retrofit response
 * into a Success, RetryResult or Failure value. invoke makes the call, then processResponse checks
 * HTTP success, body presence and the body's status code, and retryResult picks a retry event for
 * the variant. invoke rethrows no exception: a failing request goes straight to the app error
 * mapper, and a failing processing step falls back to a Failure built from the body.
 */
package app.checkout.address3

import app.network.ErrorModel
import app.network.model.BaseResponse
import com.lcw.feature.checkout.data.service.CheckoutService
import com.lcw.feature.checkout.data.service.GeoBlockingService
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import app.error.ErrorMapper as AppErrorMapper
import app.checkout.address3.CheckoutRepository

internal class CheckoutRequestLambda(
    private val errorMapper: AppErrorMapper,
    private val provider: CheckoutRepository,
    private val variant: Int
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(p1: CoroutineScope): Any {
        // variant selects which request is sent
        val response = try {
            // Variants 0, 1 and 2 use the checkout service; any other value, negative ones
            // included, calls the geo-blocking service instead.
            when (variant) {
                0 -> provider.checkoutService.get().ccvCreate(Unit)
                1 -> provider.checkoutService.get().createCorvus(Unit)
                2 -> provider.checkoutService.get().createObremex(Unit)
                else -> provider.geoBlockingService.get().getPhoneAreaCodeByCountryId()
            }
        } catch (e: Exception) {
            // A thrown request error ends the call here, so processResponse only ever sees a real
            // response.
            return errorMapper.reportUnexpected(e)
        }
        return try {
            processResponse(response)
        } catch (t: Exception) {
            // If processing throws, a Failure is built from the same response; only an exception
            // from that too reaches the app mapper.
            try {
                fallback(response)
            } catch (e2: Exception) {
                errorMapper.reportUnexpected(e2)
            }
        }
    }

    private fun processResponse(response: Response<BaseResponse>): Any {
        // Non-2xx HTTP codes are mapped before the body is read, so body status codes apply only
        // to successful responses.
        if (!response.isSuccessful) {
            return ErrorMapper.mapResponseError(response)
        }
        val body = response.body() ?: return ErrorMapper.toFailure(response)
        // A null status or null code falls into the else branch.
        return when (body.status?.code) {
            200 -> Success(body)
            // status codes answered with a retryable result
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
            2052 -> retryResult(body, isGecko = false)
            // Only 2010 selects the connection-failed events. For example, variant 1 with code
            // 2010 yields a RetryResult carrying
            // CheckoutPayViaCorvusEvent.RetryAfterCreateCorvusRequestConnectionFailed.
            2010 -> retryResult(body, isGecko = true)
            else -> Failure(
                ErrorModel().apply {
                    this.statusCode = body.status?.message
                    this.statusMessage = body.status?.code
                }
            )
        }
    }

    /**
     * The same variant mapping as invoke, so variants above 2 get the CheckoutBannerAction events.
     */
    private fun retryResult(body: BaseResponse, isGecko: Boolean): Any {
        return if (isGecko) {
            when (variant) {
                0 -> RetryResult(body, GeckoTransactionEvent.RetryAfterCreateGeckoTransactionConnectionFailed(body))
                1 -> RetryResult(body, CheckoutPayViaCorvusEvent.RetryAfterCreateCorvusRequestConnectionFailed(body))
                2 -> RetryResult(body, CheckoutPayViaObremexEvent.RetryAfterCreateObremexRequestConnectionFailed(body))
                else -> RetryResult(body, CheckoutBannerAction.RetryAfterAmminetEnrollRequestConnectionFailed(body))
            }
        } else {
            when (variant) {
                0 -> RetryResult(body, GeckoTransactionEvent.RetryAfterCreateGeckoTransactionUnknownError(body))
                1 -> RetryResult(body, CheckoutPayViaCorvusEvent.RetryAfterCreateCorvusRequestUnknownError(body))
                2 -> RetryResult(body, CheckoutPayViaObremexEvent.RetryAfterCreateObremexRequestUnknownError(body))
                else -> RetryResult(body, CheckoutBannerAction.RetryAfterAmminetEnrollRequestUnknownError(body))
            }
        }
    }

    private fun fallback(response: Response<BaseResponse>): Any {
        // The body may be null here, and then both fields of the ErrorModel stay null.
        val baseResponse = response.body()
        return Failure(
            ErrorModel().apply {
                statusCode = baseResponse?.status?.message
                statusMessage = baseResponse?.status?.code
            }
        )
    }
}
