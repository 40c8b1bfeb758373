/*
 * Holds an outfit's id, retailer SKU, retailer model id and picture, all optional, converted by
 * OutfitSerializer.
 */
package pelriro.model

import kotlinx.serialization.Serializable

@Serializable(with = OutfitSerializer::class)
public data class Outfit
public constructor(
    val id: Long? = null,
    val originRetailerSKU: String? = null,
    val originRetailerModelId: String? = null,
    val picture: Picture? = null
) {
    // Keeps an argument only if its bit is set: mask 6 keeps both strings and nulls id and
    // picture.
    constructor(seenMask: Int, id: Long?, originRetailerSKU: String?, originRetailerModelId: String?, picture: Picture?) : this(
        if ((seenMask and 1) == 0) null else id,
        if ((seenMask and 2) == 0) null else originRetailerSKU,
        if ((seenMask and 4) == 0) null else originRetailerModelId,
        if ((seenMask and 8) == 0) null else picture
    ) {
    }
}
