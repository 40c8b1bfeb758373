/*
 * Card-image record for one BIN; every field is nullable and defaults to null, so partial payloads
 * still decode.
 */
package app.masterpass.model

import kotlinx.serialization.Serializable

@Serializable
data class BankCardImagesDTO(
    val binNumber: String? = null,
    val cartTypeId: Long? = null,
    val cardTypeName: String? = null,
    val imageUrl: String? = null,
    val colorHexCode: String? = null
) {
    companion object
}
