package app.payment.card

import app.core.NetworkClient
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3InstallmentPlansRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3PayRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SelectTenureRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SendOTPRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3UpdateDownPaymentRequest
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3InstallmentPlansResponse
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3PayResponse
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3SelectTenureResponse
import com.obremex.obremex_sdk.data.model.response.souhoola3.SouhoolaSendOtpResponse

/** The payment SDK's Souhoola calls over its API that the Souhoola view models make: plans, down payment, tenure, code, and the payment with that code. */
class ApiService2(private val client: NetworkClient) {
    suspend fun souhoola3InstallmentPlans(request: Souhoola3InstallmentPlansRequest): Souhoola3InstallmentPlansResponse =
        client.api.souhoola3InstallmentPlans(request)

    suspend fun souhoola3UpdateDownPayment(request: Souhoola3UpdateDownPaymentRequest): Souhoola3InstallmentPlansResponse =
        client.api.souhoola3UpdateDownPayment(request)

    suspend fun souhoola3SelectTenure(request: Souhoola3SelectTenureRequest): Souhoola3SelectTenureResponse =
        client.api.souhoola3SelectTenure(request)

    suspend fun souhoola3SendOtp(request: Souhoola3SendOTPRequest): SouhoolaSendOtpResponse =
        client.api.souhoola3SendOTP(request)

    suspend fun souhoola3Pay(request: Souhoola3PayRequest): Souhoola3PayResponse =
        client.api.souhoola3Pay(request)
}
