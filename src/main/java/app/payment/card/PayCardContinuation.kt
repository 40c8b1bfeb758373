/*
 * Adds card-payment extensions to CardRepository that send a PayCardRequest through the network
 * client's payment service, with or without mapping the result.
 */
package app.payment.card

import app.util6.BitmapConfigs
import com.obremex.obremex_sdk.data.model.request.card.PayCardRequest

/**
 * BitmapConfigs.mapResult gets the raw service result before this function returns it.
 */
suspend fun CardRepository.payCardMapped(request: PayCardRequest): NetworkResult<PayResponse> {
    return BitmapConfigs.mapResult(networkClient.getPaymentService().payCard(request))
}

/**
 * Returns the service result as it comes, without the mapResult step.
 */
suspend fun CardRepository.payOmanNetCard(request: PayCardRequest): NetworkResult<PayResponse> {
    return networkClient.getPaymentService().payOmanNetCard(request)
}
