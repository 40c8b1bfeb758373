/*
 * Builds a PayU order creation request, sends it through the service taken from the repository,
 * and sorts the HTTP response into an ApiResult. The order, billing and session fields are packed
 * into a TokenData, which sits between the merchant key with attempt count and the creation time.
 * An exception while sending is reported through the error mapper. A received response is checked
 * for HTTP success, then for a body, then for the status code inside the body, using the same
 * code-to-result mapping as ObremexCompleteRequest in this package.
 */
package app.checkout.address3

import checkout.creditcard2.PayuCreateOrderRequest
import checkout.creditcard2.TokenData
import app.network.model.BaseResponse
import app.network.ErrorModel
import network.ResponseErrorMapper
import errors.ErrorMapper
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

/**
 * Sends the PayU order creation request and maps the status code of the response body to a result.
 * Any exception while reading the body ends in a [Failure] built from the body's status.
 */
class PayuOrderRequest(
    private val errorMapper: ErrorMapper,
    private val scope: CheckoutRepository,
    private val orderId: String?,
    private val customerId: String?,
    private val currency: String?,
    private val merchantRef: String?,
    private val cardToken: String?,
    private val returnUrl: String?,
    private val billingName: String?,
    private val billingEmail: String?,
    private val billingPhone: String?,
    private val billingCity: String?,
    private val isTest: Boolean?,
    private val billingCountry: String?,
    private val billingState: String?,
    private val billingPostal: String?,
    private val billingStreet: String?,
    private val payuSessionId: String?,
    private val payuMerchantKey: String?,
    private val attemptCount: Int?,
    private val createdAt: Long?
) {
    /**
     * Returns Success only for body code 200; any other code gives either RetryResult with the
     * body or Failure with the body's message and code.
     */
    suspend fun create(): ApiResult<BaseResponse> {

        val response = try {
            val service = scope.checkoutService.get()
            // PayuCreateOrderRequest and TokenData take their arguments by position; isTest sits
            // between billingCity and billingCountry and payuSessionId comes last, so inserting a
            // field shifts every value after it.
            service.createPayuOrder(
                PayuCreateOrderRequest(
                    payuMerchantKey,
                    attemptCount,
                    TokenData(
                        orderId,
                        customerId,
                        currency,
                        merchantRef,
                        cardToken,
                        returnUrl,
                        billingName,
                        billingEmail,
                        billingPhone,
                        billingCity,
                        isTest,
                        billingCountry,
                        billingState,
                        billingPostal,
                        billingStreet,
                        payuSessionId
                    ),
                    createdAt
                )
            )
        } catch (e: Exception) {
            // A failure to get the service or send the request returns at once, so the code below
            // always has a response.
            return errorMapper.reportUnexpected(e)
        }

        return try {
            // A non-2xx response is mapped from the raw response before the body is touched.
            if (!response.isSuccessful) return ResponseErrorMapper.mapResponseError(response)
            // A successful response with a null body becomes a failure here and skips the status
            // check.
            val body = response.body() ?: return ResponseErrorMapper.toFailure(response)
            // A null status gives a null code, which falls to the else branch as a Failure with
            // null message and code.
            val code = body.status?.code
            when (code) {
                200 -> Success(body)
                in listOf(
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
                    2052,
                ) -> RetryResult(body, errorMapper.blockedFromStatus(body))
                // 2010 is the only code that gets an unknown-from-status error instead of the
                // blocked error used for the listed set.
                2010 -> RetryResult(body, errorMapper.unknownFromStatus(body))
                2050 -> Failure(ErrorModel(body.status?.message, body.status?.code))
                else -> Failure(ErrorModel(body.status?.message, body.status?.code))
            }
        } catch (e: Exception) {
            // The body is read again inside its own try, so a read that throws ends in
            // reportUnexpected instead of escaping create.
            try {
                val body = response.body()
                Failure(ErrorModel(body?.status?.message, body?.status?.code))
            } catch (e2: Exception) {
                errorMapper.reportUnexpected(e2)
            }
        }
    }
}
