/*
 * Groups cart products, addresses and thank-you notes into one serializable payload.
 */
package app.checkout.wishlist

import checkout.address.AddressDto
import kotlinx.serialization.Serializable

/**
 * Absent lists decode as null.
 */
@Serializable
data class PelsaBexDto(
    val shoppingCart: ArrayList<ProductsPelsaBexDto>? = null,
    val address: ArrayList<AddressDto>? = null,
    val thankYouNotes: ArrayList<ThankYouNoteDto>? = null,
)
