/*
 * Holds optional carbon footprint title, info and popup texts; absent keys decode as null through
 * the defaults.
 */
package checkout.paymentcomplete

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.paymentcomplete.CarbonFootPrintMessagesDto")
data class CarbonFootPrintMessagesDto(
    val title: String? = null,
    val infoMessage: String? = null,
    val popupMessage: String? = null
)
