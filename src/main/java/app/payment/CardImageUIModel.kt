/*
 * Holds one card image record: BIN, type id and name, image URL and colour hex code.
 */
package app.payment

data class CardImageUIModel(
    val binNumber: String?,
    val cartTypeId: Long,
    val cardTypeName: String?,
    val imageUrl: String?,
    val colorHexCode: String?
)
