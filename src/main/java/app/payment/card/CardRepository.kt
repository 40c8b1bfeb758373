package app.payment.card

import com.google.gson.Gson
import app.core.NetworkClient
import com.obremex.obremex_sdk.data.model.dto.pay.PayCardDTO
import com.obremex.obremex_sdk.data.model.request.card.PayCardRequest
import com.obremex.obremex_sdk.data.model.request.card.PaySavedCardRequest
import payment.TamaraPaymentDetails
import payment.result.TamaraPaymentFailure
import payment.result.TamaraPaymentResult
import payment.result.TamaraPaymentSuccess

/**
 * The payment SDK's card calls (a typed card's payment, OmanNet's code check, saving a card) over
 * its API client, which the coroutine bodies read as [remoteDataSource] and as [dataSource].
 */
class CardRepository(val remoteDataSource: NetworkClient) {
    val dataSource: NetworkClient
        get() = remoteDataSource

    /**
     * Pays with a typed card: an answer that is paid, pending or asks for 3-D Secure is the
     * payment's details; a refused one, or a failed call, is its message.
     */
    suspend fun payCard(request: PayCardRequest): TamaraPaymentResult = try {
        remoteDataSource.api.payCard(request).toResult()
    } catch (e: Exception) {
        TamaraPaymentFailure(e.message)
    }

    /** Pays with an OmanNet card, whose answer names the payment that its code check confirms. */
    suspend fun payOmanNet(request: PayCardRequest): TamaraPaymentResult = try {
        val answer = remoteDataSource.api.payOmanNetCard(request)
        TamaraPaymentSuccess(TamaraPaymentDetails(transactionId = answer.paymentId?.toIntOrNull(), pending = true))
    } catch (e: Exception) {
        TamaraPaymentFailure(e.message)
    }

    /** Pays with a saved OmanNet card (its token and CVV), whose answer names the payment that its code check confirms. */
    suspend fun paySavedCard(request: PaySavedCardRequest): TamaraPaymentResult = try {
        val answer = remoteDataSource.api.payOmanNetCard(request)
        TamaraPaymentSuccess(TamaraPaymentDetails(transactionId = answer.paymentId?.toIntOrNull(), pending = true))
    } catch (e: Exception) {
        TamaraPaymentFailure(e.message)
    }

    /** Pays with a saved card (its token and CVV), answered as a typed card's payment is. */
    suspend fun paySavedCardPay(request: PaySavedCardRequest): TamaraPaymentResult = try {
        remoteDataSource.api.paySavedCard(request).toResult()
    } catch (e: Exception) {
        TamaraPaymentFailure(e.message)
    }
}

/** A card payment's answer as its screen takes it: paid, pending or asking for 3-D Secure is its details, else its message. */
fun PayCardDTO.toResult(): TamaraPaymentResult {
    val details = TamaraPaymentDetails(
        threeDSecure = is3dSecure == "true",
        threeDUrl = redirectionUrl ?: redirect_url,
        transactionId = id,
        errorText = dataMessage,
        success = success == "true",
        pending = pending == "true",
        payResponse = Gson().toJson(this),
    )
    return if (details.success || details.pending || details.threeDSecure) TamaraPaymentSuccess(details) else TamaraPaymentFailure(dataMessage)
}
