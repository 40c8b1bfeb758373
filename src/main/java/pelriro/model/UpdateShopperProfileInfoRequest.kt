/*
 * Carries the optional fields of a shopper profile update, converted by the serialization plugin's
 * default serializer.
 */
package pelriro.model

import kotlinx.serialization.Serializable

@Serializable
public data class UpdateShopperProfileInfoRequest
public constructor(
    val shopperProfileHash: String? = null,
    val gender: String? = null,
    val birthyear: String? = null,
    val profileName: String? = null,
    val avatarHash: String? = null
) {
    // Bits 1, 2, 4, 8 and 16 gate the five fields in order, so mask 5 keeps shopperProfileHash and
    // birthyear and nulls the rest.
    constructor(seenMask: Int, shopperProfileHash: String?, gender: String?, birthyear: String?, profileName: String?, avatarHash: String?) : this(
        if ((seenMask and 1) == 0) null else shopperProfileHash,
        if ((seenMask and 2) == 0) null else gender,
        if ((seenMask and 4) == 0) null else birthyear,
        if ((seenMask and 8) == 0) null else profileName,
        if ((seenMask and 16) == 0) null else avatarHash
    )
}
