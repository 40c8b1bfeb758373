/*
 * Holds one product size entry for kotlinx.serialization. Every field is nullable and defaults to
 * null, so absent keys are allowed. Besides its own heights list and out-of-stock message, most of
 * its serial names, including amountInfo and subValueHeight, match the element names
 * HeightDtoSerializer uses for HeightDto.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SizeDto(
    @SerialName("displayOrder") val displayOrder: Int? = null,
    @SerialName("heights") val heights: List<HeightDto>? = null,
    @SerialName("isExist") val isExist: Boolean? = null,
    @SerialName("productId") val productId: Long? = null,
    @SerialName("sizeId") val sizeId: Long? = null,
    @SerialName("stock") val stock: Int? = null,
    @SerialName("totalStock") val totalStock: Int? = null,
    @SerialName("urunId") val urunId: Long? = null,
    @SerialName("value") val value: String? = null,
    @SerialName("heightValue") val heightValue: String? = null,
    @SerialName("pomValue") val pomValue: String? = null,
    @SerialName("amountInfo") val amountInfoDto: AmountInfoDto? = null,
    @SerialName("hasSizeBasedCampaign") val hasSizeBasedCampaign: Boolean? = null,
    @SerialName("sizeBasedCampaignOutOfStockMessage") val sizeBasedCampaignOutOfStockMessage: String? = null,
    @SerialName("badges") val badges: List<BadgeTagDto>? = null,
    @SerialName("subValueHeight") val subHeightValue: String? = null,

    )
