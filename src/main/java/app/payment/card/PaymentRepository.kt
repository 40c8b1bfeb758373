package app.payment.card

import app.core.NetworkClient
import com.obremex.obremex_sdk.data.model.request.InquiryRequest
import com.obremex.obremex_sdk.data.model.dto.pay.PayCardDTO
import com.obremex.obremex_sdk.data.model.request.valu.PayValuRequest
import com.obremex.obremex_sdk.data.model.request.valu.ValuConfirmOtpRequest
import com.obremex.obremex_sdk.data.model.request.valu.ValuTenureInquiryRequest
import com.obremex.obremex_sdk.data.model.response.IntegrationFlagsResponse
import com.obremex.obremex_sdk.data.model.response.ValuTenuresInquiryResponse
import com.obremex.obremex_sdk.domain.model.InquiryResponse

/** The payment SDK's calls over its API that the pending and valU screens' view models make: how a transaction stands, valU's plans for a phone number and its flags for a payment method. */
class PaymentRepository(private val client: NetworkClient) {
    suspend fun paymentInquiry(request: InquiryRequest): InquiryResponse = client.api.paymentInquiry(request)

    suspend fun valuTenuresInquiry(request: ValuTenureInquiryRequest): ValuTenuresInquiryResponse = client.api.valuTenuresInquiry(request)

    suspend fun integrationFlags(paymentToken: String): IntegrationFlagsResponse = client.api.valueGetIntegrationFLags(paymentToken)

    suspend fun valuPay(request: PayValuRequest) = client.api.valuPay(request)

    suspend fun valuConfirmOtp(request: ValuConfirmOtpRequest): PayCardDTO = client.api.valuConfirmOtp(request)
}
