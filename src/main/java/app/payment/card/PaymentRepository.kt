package app.payment.card

import app.core.NetworkClient
import com.obremex.obremex_sdk.data.model.request.InquiryRequest
import com.obremex.obremex_sdk.domain.model.InquiryResponse

/** The payment SDK's call over its API that the pending screen's view model makes: how a transaction stands. */
class PaymentRepository(private val client: NetworkClient) {
    suspend fun paymentInquiry(request: InquiryRequest): InquiryResponse = client.api.paymentInquiry(request)
}
