package checkout.creditcard2

import kotlinx.serialization.Serializable

/**
 * The card whose points GetCardPointRequest asks for (key cardInfo): its number and expiry, as the
 * older card request (com.belrator.android.network.request.ordercreation.card.CardPoint) sends them.
 */
@Serializable
data class CardPoint(
    val creditCardNumber: String? = null,
    val expirationMonth: Int? = null,
    val expirationYear: Int? = null
)
