/*
 * Holds a thank-you note's id, title and description; unlike sibling DTOs, these properties lack
 * defaults.
 */
package checkout.paymentcomplete

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.paymentcomplete.PelsaBexThankYouNote")
data class PelsaBexThankYouNote(
    val id: Long?,
    val title: String?,
    val description: String?
)
