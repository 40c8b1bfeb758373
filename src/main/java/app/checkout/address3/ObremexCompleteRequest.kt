/*
 * Builds a completion request from a flat set of optional order, billing, shipping, item and
 * client fields, sends it through the service taken from the repository, and turns the HTTP
 * response into an ApiResult. The work runs in two guarded stages. An exception while getting the
 * service or sending the request is reported through the error mapper. A response that does arrive
 * is checked in order: HTTP success first, then whether a body is present, then the status code
 * inside the body. Retry outcomes keep the body next to an error, so callers can show it and still
 * offer another attempt.
 */
package app.checkout.address3

import app.serializer.CompleteObreMexRequest
import app.network.model.BaseResponse
import app.network.ErrorModel
import network.ResponseErrorMapper
import errors.ErrorMapper
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

/**
 * Sends the Obremex completion request and maps the status code of the response body to a result.
 * Any exception while reading the body ends in a [Failure] built from the body's status.
 */
class ObremexCompleteRequest(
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
    private val billingCountry: String?,
    private val billingState: String?,
    private val billingPostal: String?,
    private val billingStreet: String?,
    private val shippingName: String?,
    private val shippingPhone: String?,
    private val shippingCity: String?,
    private val shippingCountry: String?,
    private val shippingState: String?,
    private val shippingPostal: String?,
    private val shippingStreet: String?,
    private val itemName: String?,
    private val itemSku: String?,
    private val itemQuantity: String?,
    private val itemPrice: String?,
    private val taxAmount: String?,
    private val discountCode: String?,
    private val notes: String?,
    private val locale: String?,
    private val deviceId: String?,
    private val ipAddress: String?,
    private val userAgent: String?,
    private val sessionId: String?,
    private val callbackUrl: String?,
    private val extraDataA: String?,
    private val extraDataB: String?
) {
    /**
     * Returns Success only when the body's status code is exactly 200; a successful HTTP response
     * whose body carries any other code still ends as RetryResult or Failure.
     */
    suspend fun complete(): ApiResult<BaseResponse> {

        // The first try covers only getting the service and sending the request, so an exception
        // there returns early and the second stage always has a response to read.
        val response = try {
            val service = scope.checkoutService.get()
            // The constructor fields are passed by position, so their order here must match the
            // parameter order of CompleteObreMexRequest; swapping two neighbouring String? values
            // would still compile.
            service.completeObremex(
                CompleteObreMexRequest(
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
                    billingCountry,
                    billingState,
                    billingPostal,
                    billingStreet,
                    shippingName,
                    shippingPhone,
                    shippingCity,
                    shippingCountry,
                    shippingState,
                    shippingPostal,
                    shippingStreet,
                    itemName,
                    itemSku,
                    itemQuantity,
                    itemPrice,
                    taxAmount,
                    discountCode,
                    notes,
                    locale,
                    deviceId,
                    ipAddress,
                    userAgent,
                    sessionId,
                    callbackUrl,
                    extraDataA,
                    extraDataB
                )
            )
        } catch (e: Exception) {
            return errorMapper.reportUnexpected(e)
        }

        return try {
            // A non-2xx HTTP status is mapped from the raw response before the body is read, so
            // the status codes inside the body only matter for successful HTTP responses.
            if (!response.isSuccessful) return ResponseErrorMapper.mapResponseError(response)
            // A successful response with a null body becomes a failure through ResponseErrorMapper
            // and never reaches the when below.
            val body = response.body() ?: return ResponseErrorMapper.toFailure(response)
            // If status or its code is null, no numeric branch matches and the else branch returns
            // a Failure whose message and code are both null.
            val code = body.status?.code
            // For example, code 2051 is in the listed set and gives RetryResult with a blocked
            // error, 2010 gives RetryResult with an unknown error, and 2050 or any code not listed
            // gives Failure with the body's message and code.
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
                2010 -> RetryResult(body, errorMapper.unknownFromStatus(body))
                2050 -> Failure(ErrorModel(body.status?.message, body.status?.code))
                else -> Failure(ErrorModel(body.status?.message, body.status?.code))
            }
        } catch (e: Exception) {
            // The body is read again inside its own try, because reading it may be what threw; if
            // this second read also throws, that exception goes to reportUnexpected.
            try {
                val body = response.body()
                Failure(ErrorModel(body?.status?.message, body?.status?.code))
            } catch (e2: Exception) {
                errorMapper.reportUnexpected(e2)
            }
        }
    }
}
