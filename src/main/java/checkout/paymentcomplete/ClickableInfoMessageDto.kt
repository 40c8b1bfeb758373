/*
 * Pairs a whole text with its clickable parts; absent keys decode as null through the defaults.
 */
package checkout.paymentcomplete

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.paymentcomplete.ClickableInfoMessageDto")
data class ClickableInfoMessageDto(
    val wholeText: String? = null,
    val clickableParts: List<ClickableParts?>? = null,
)
