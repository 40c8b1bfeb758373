/*
 * Holds credit card fields read from serial names that differ from the Kotlin property names;
 * every field is nullable and defaults to null.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class CreditCardInfoDto(
    @SerialName("tipKrediKartiAdiTextField")
    val creditCardTypeName: String? = null,
    @SerialName("taksitTextField")
    val installmentsText: String? = null,
    @SerialName("kartNoTextField")
    val creditCardNumber: String? = null,
    @SerialName("kartImageUrl")
    val creditCardImageUrl: String? = null
)
