/*
 * Holds one height option of a product as a serializable value whose fields are all nullable and
 * default to null, so any key missing from the input decodes to null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class HeightDto(
    val displayOrder: Int? = null,
    val isExist: Boolean? = null,
    val productId: Long? = null,
    val sizeId: Long? = null,
    val stock: Int? = null,
    val totalStock: Int? = null,
    val urunId: Long? = null,
    val value: String? = null,
    val heightValue: String? = null,
    val pomValue: String? = null,
    val amountInfoDto: AmountInfoDto? = null,
    val hasSizeBasedCampaign: Boolean? = null,
    val badges: List<BadgeTagDto>? = null,
    val subHeightValue: String? = null,
)
