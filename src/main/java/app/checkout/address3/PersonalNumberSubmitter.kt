/*
 * Sends a personal number to the checkout service and turns the HTTP response into a Success,
 * RetryResult or Failure. Variant 0 sends it in an AddPersonalNumberRequest, and any other variant
 * sends it inside a PickPaymentInformationRequest. The status code in the body, not just the HTTP
 * status, decides the outcome, and the variant also picks which retry action type is built.
 */
package app.checkout.address3

import app.network.ErrorModel
import app.network.error.ResponseErrorMapper
import app.serialization.AddPersonalNumberRequest
import com.lcw.feature.checkout.data.service.CheckoutService
import network.error.ErrorMapper
import checkout.creditcard2.PickPaymentInformationRequest
import result.Failure
import result.RetryResult
import result.Success

class PersonalNumberSubmitter(
    private val errorMapper: ErrorMapper,
    private val repository: CheckoutRepository,
    private val personalNumber: String,
    private val variant: Int
) {

    /**
     * If getting the service or making the call throws, the outer catch passes the exception to
     * errorMapper. If reading the response throws, the inner catch turns it into a Failure.
     */
    suspend fun submit(): Any? {
        try {
            val service: CheckoutService = repository.checkoutService.get()
            val response = if (variant == 0) {
                service.addPersonalNumber(AddPersonalNumberRequest(personalNumber))
            } else {
                service.pickPaymentInformation(PickPaymentInformationRequest(personalNumber, null, null, null, null, "OnBinNumberEntered", null, null, null, null, null, null, null, null, null))
            }
            try {
                return if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // A null status or code matches no branch and falls to else, giving a
                        // Failure with a null code and message. For example, code 2014 with
                        // variant 0 yields RetryResult(body, FilterUiBase(body, 22)).
                        when (body.status?.code) {
                            200 -> Success(body)
                            // Status codes answered with a retry action
                            in listOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052) -> RetryResult(body, if (variant == 0) FilterUiBase(body, 22) else AddressFragment(body, 8))
                            // Code 2010 builds the same action types as the listed codes, but with
                            // 23 or 9 in place of 22 or 8.
                            2010 -> RetryResult(body, if (variant == 0) FilterUiBase(body, 23) else AddressFragment(body, 9))
                            else -> Failure(ErrorModel().also {
                                it.message = body.status?.message
                                it.code = body.status?.code
                            })
                        }
                    } else {
                        ResponseErrorMapper.toFailure(response)
                    }
                } else {
                    ResponseErrorMapper.mapResponseError(response)
                }
            } catch (e: Exception) {
                // Failure built from whatever status the response body carries
                return Failure(ErrorModel().also {
                    it.message = response.body()?.status?.message
                    it.code = response.body()?.status?.code
                })
            }
        } catch (e: Exception) {
            return errorMapper.toFailure(e)
        }
    }
}
