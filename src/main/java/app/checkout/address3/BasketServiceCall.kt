/*
 * Runs one basket-service request for a basket id and turns the response into a single result:
 * Success, RetryResult, Failure, or whatever the error mappers return. The service is fetched from
 * the repository's authService on each invoke, and mode picks the endpoint. The body's status code
 * then decides the outcome. Two nested try blocks separate failures while reading the response
 * from failures before a response exists, and coroutine cancellation is rethrown rather than
 * turned into a result.
 */
package app.checkout.address3

import app.auth2.PasswordRepository
import app.checkout.wishlist.GetWishListRequest
import app.checkout5.CheckoutTemplateRequest
import app.network.ErrorModel
import result.Failure
import result.RetryResult
import result.Success
import com.lcw.feature.checkout.data.service.BasketService
import network.error.ErrorMapper
import network.response.ResponseErrorMapper
import kotlin.coroutines.cancellation.CancellationException

/**
 * basketId is the only request field for either endpoint, and mode selects both the endpoint and
 * the class attached to any retry result.
 */
internal class BasketServiceCall(
    private val errorMapper: ErrorMapper,
    private val serviceProvider: PasswordRepository,
    private val basketId: String,
    private val mode: Int
) {
    // mode 0 loads the checkout template, any other mode the wish list
    suspend fun invoke(): Any {
        return try {
            // If the provider returns something that is not a BasketService, the cast throws and
            // the outer catch reports it rather than mapping it to a Failure.
            val response =
                (serviceProvider.authService.get() as BasketService).let { api ->
                    when (mode) {
                        0 -> api.checkoutTemplate(CheckoutTemplateRequest(basketId))
                        else -> api.getWishList(GetWishListRequest(basketId))
                    }
                }
            try {
                when {
                    // A non-successful HTTP response goes to the shared mapper before its body is
                    // touched.
                    !response.isSuccessful -> ResponseErrorMapper.mapResponseError(response)
                    else -> {
                        val body = response.body()
                        // An empty body on a successful response still counts as an error.
                        if (body == null) ResponseErrorMapper.toFailure(response) else {
                            val code = body.status?.code
                            when {
                                // A null status or null code also takes this branch, since only an
                                // exact 200 yields Success.
                                code == null || code != 200 -> {
                                    // Each clause is true for null, so a missing code passes this
                                    // test, matches neither 2010 nor 2050, and ends as a Failure
                                    // with null message and code. For example, code 404 passes the
                                    // test and becomes a Failure, while code 2014 fails it and
                                    // gives the retry result below.
                                    if ((code == null || code != 2004) && (code == null || code != 2014) &&
                                        (code == null || code != 2016) && (code == null || code != 2018) &&
                                        (code == null || code != 2028) && (code == null || code != 2044) &&
                                        (code == null || code != 2046) && (code == null || code != 2051) &&
                                        (code == null || code != 2053) && (code == null || code != 2055) &&
                                        (code == null || code != 2070) && (code == null || code != 2081) &&
                                        (code == null || code != 2082) && (code == null || code != 2073) &&
                                        (code == null || code != 2077) && (code == null || code != 2078) &&
                                        (code == null || code != 2052)
                                    ) {
                                        if (code == 2010) {
                                            // The retry result carries the whole body plus a class
                                            // chosen by mode: CheckoutTempData for mode 0,
                                            // CheckoutAddressData otherwise.
                                            RetryResult(body, if (mode == 0) com.lcw.feature.checkout.data.model.CheckoutTempData::class.java else com.lcw.feature.checkout.data.model.CheckoutAddressData::class.java)
                                        } else if (code == 2050) {
                                            val f = ErrorModel()
                                            f.message = body.status?.message
                                            f.code = body.status?.code
                                            Failure(f)
                                        } else {
                                            val f = ErrorModel()
                                            f.message = body.status?.message
                                            f.code = body.status?.code
                                            Failure(f)
                                        }
                                    } else {
                                        // Codes from the list above land here; for example, 2044
                                        // with mode 3 gives RetryResult(body,
                                        // CheckoutBillingData).
                                        RetryResult(body, if (mode == 0) com.lcw.feature.checkout.data.model.CheckoutName::class.java else com.lcw.feature.checkout.data.model.CheckoutBillingData::class.java)
                                    }
                                }
                                else -> Success(body)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception while evaluating the body becomes a Failure built from the same
                // status fields; if reading them throws again, the outer catch reports it.
                val f = ErrorModel()
                f.message = response.body()?.status?.message
                f.code = response.body()?.status?.code
                Failure(f)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops instead of receiving a
            // result.
            throw e
        } catch (e: Exception) {
            ErrorMapper.reportUnexpected(e)
        }
    }
}
