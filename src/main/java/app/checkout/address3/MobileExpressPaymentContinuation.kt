/*
 * Builds a mobile-express 3-D payment request from the constructor fields, sends it to the
 * complete or the create endpoint depending on caseIndex, and turns the HTTP response into an
 * ApiResult. An unsuccessful HTTP status or an empty body becomes an ApiFailure. Otherwise the
 * status code inside the body decides the result: 200 succeeds, a fixed set of codes gives a
 * RetryResult, and anything else becomes a Failure carrying the body's message and code. Errors
 * while reading the body are turned into a Failure from its status, and any earlier error goes
 * through ErrorMapper.toFailure.
 */
package app.checkout.address3

import app.network.ErrorModel
import checkout.creditcard2.CreateMobileExpress3dRequest
import checkout.creditcard2.CreditCardPaymentInfo
import network.error.ErrorMapper
import network.failure.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

internal class MobileExpressPaymentContinuation(
    private val repository: ErrorMapper,
    private val dependencies: CheckoutRepository,
    private val orderId: Long?,
    private val merchantId: String?,
    private val customerName: String?,
    private val customerEmail: String?,
    private val customerPhone: String?,
    private val billingAddress: String?,
    private val installments: Int?,
    private val saveCard: Boolean?,
    private val threeDsEnabled: Boolean?,
    private val callbackUrl: String?,
    private val rememberDevice: Boolean?,
    private val amount: Long?,
    private val currencyCode: Long?,
    private val language: String?,
    private val caseIndex: Int
) {
    suspend operator fun invoke(): ApiResult<*> {
        return try {
            // The service is resolved lazily inside the outer try, so an error while creating it
            // is mapped by the outer catch.
            val service = dependencies.checkoutService.get()
            val paymentInfo = CreditCardPaymentInfo(
                orderId,
                merchantId,
                customerName,
                customerEmail,
                customerPhone,
                billingAddress,
                installments,
                saveCard
            )
            val request = CreateMobileExpress3dRequest(
                paymentInfo,
                threeDsEnabled,
                callbackUrl,
                rememberDevice,
                amount,
                currencyCode,
                language
            )

            // Only caseIndex 0 uses the complete call, and every other value uses create.
            val response = if (caseIndex == 0) {
                service.completeMobileExpress(request)
            } else {
                service.create3DMobileExpress(request)
            }

            try {
                if (!response.isSuccessful) {
                    // This return leaves invoke directly with the HTTP error. The body's status
                    // code is never consulted in that case.
                    return ApiFailure.fromErrorResponse(response)
                }
                val body = response.body() ?: return ApiFailure.fromEmptyBody(response)
                val status = body.status
                // A missing status makes the code null, so the default branch runs with null
                // message and code.
                when (status?.code) {
                    200 -> Success(body)

                    // Codes answered with a retry action
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                    2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                        RetryResult(body, RetryAction(body, if (caseIndex == 0) 6 else 12))

                    // The second RetryAction argument depends on caseIndex. For example, code 2010
                    // with caseIndex 3 gives RetryAction(body, 13), and the listed codes above
                    // would give 12.
                    2010 -> RetryResult(body, RetryAction(body, if (caseIndex == 0) 7 else 13))

                    2050 -> {
                        val error = ErrorModel()
                        error.message = status?.message
                        error.code = status?.code
                        Failure(error)
                    }

                    else -> {
                        // Any code that is not matched, null included, fails with the body's own
                        // status message and code.
                        val error = ErrorModel()
                        error.message = status?.message
                        error.code = status?.code
                        Failure(error)
                    }
                }
            } catch (e: Exception) {
                // The body is read again here. If it is null, both the message and the code stay
                // null.
                val error = ErrorModel()
                error.message = response.body()?.status?.message
                error.code = response.body()?.status?.code
                Failure(error)
            }
        } catch (e: Exception) {
            // This catches errors from building the request, looking up the service and making the
            // network call.
            ErrorMapper.toFailure(e)
        }
    }
}
