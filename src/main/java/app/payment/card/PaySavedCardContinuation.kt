/*
 * Adds extensions to CardRepository that pay with a saved card. Both send a PaySavedCardRequest
 * through the network client's payment service.
 */
package app.payment.card

import app.util6.BitmapConfigs
import com.obremex.obremex_sdk.data.model.request.card.PaySavedCardRequest

/**
 * Sends the saved-card request to payOmanNetCard and returns its result without mapping.
 */
suspend fun CardRepository.payOmanNetSavedCard(request: PaySavedCardRequest): NetworkResult<PayResponse> =
    networkClient.getPaymentService().payOmanNetCard(request)

/**
 * Uses paySavedCard, then passes its result through BitmapConfigs.mapResult.
 */
suspend fun CardRepository.paySavedCardMapped(request: PaySavedCardRequest): NetworkResult<PayResponse> {
    return BitmapConfigs.mapResult(networkClient.getPaymentService().paySavedCard(request))
}
