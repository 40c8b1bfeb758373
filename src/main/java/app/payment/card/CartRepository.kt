package app.payment.card

import app.core.NetworkClient
import com.obremex.obremex_sdk.data.model.request.jazzCash.JazzCashInquiryRequest
import com.obremex.obremex_sdk.data.model.request.jazzCash.JazzCashPayRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaInstallmentsRequest
import com.obremex.obremex_sdk.data.model.response.jazzCash.PayJazzCashResponse
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaLoanRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaResendOtpRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.PayObleviaRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SendOTPRequest
import com.obremex.obremex_sdk.data.model.response.souhoola3.SouhoolaSendOtpResponse
import com.obremex.obremex_sdk.data.model.response.bank_installment.BankInstallmentsBanksListDto
import com.obremex.obremex_sdk.data.model.response.oblevia.installments.ObleviaInstallmentsResponse
import com.obremex.obremex_sdk.data.model.response.oblevia.pay.ObleviaPayDTO

/** The payment SDK's calls over its API that its view models make: Oblevia's plans and payment, valU's code check, the installment banks. */
class CartRepository(val client: NetworkClient) {
    suspend fun obleviaInstallments(request: ObleviaInstallmentsRequest): ObleviaInstallmentsResponse =
        client.api.obleviaInstallments(request)

    /** Oblevia's plans of one of its offers. */
    suspend fun obleviaOffers(request: com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaOffersRequest): ObleviaInstallmentsResponse =
        client.api.obleviaOffers(request)

    suspend fun obleviaPay(request: PayObleviaRequest): ObleviaPayDTO = client.api.obleviaPay(request)

    /** Submits the Oblevia loan with the typed code. */
    suspend fun obleviaSubmitLoan(request: ObleviaLoanRequest): ObleviaPayDTO = client.api.obleviaSubmitLoan(request)

    suspend fun obleviaResendOtp(request: ObleviaResendOtpRequest) {
        client.api.obleviaResendOtp(request)
    }

    suspend fun souhoola3SendOtp(request: Souhoola3SendOTPRequest): SouhoolaSendOtpResponse =
        client.api.souhoola3SendOTP(request)

    /** Pays with a JazzCash wallet (the customer's number and national id). */
    suspend fun payJazzCash(request: JazzCashPayRequest): PayJazzCashResponse = client.api.payJazzCash(request)

    /** Asks how a JazzCash payment stands (its transaction). */
    suspend fun inquiryJazzCash(request: JazzCashInquiryRequest): PayJazzCashResponse = client.api.inquiryJazzCash(request)

    suspend fun bankInstallmentGetBanks(paymentToken: String): BankInstallmentsBanksListDto =
        client.api.bankInstallmentGetBanks(paymentToken)
}
