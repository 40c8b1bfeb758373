/*
 * Holds one product option for kotlinx.serialization: image and stock fields, selection and season
 * flags, mannequin measurements, discount and price data, badges, descriptions and care
 * instructions.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OptionDto(
    @SerialName("iconImage") val iconImage: String? = null,
    @SerialName("otherIconImage") val otherIconImage: String? = null,
    @SerialName("isExhausted") val isExhausted: Boolean,
    @SerialName("stockAlertText") val stockAlertText: String? = null,
    @SerialName("badges") val badges: List<BadgeTagDto?>? = null,
    @SerialName("tulparBadges") val tulparBadges: List<TulparBadgeDto?>? = null,
    @SerialName("isSelected") val isSelected: Boolean? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("optionId") val optionId: Long? = null,
    @SerialName("optionRef") val optionRef: Long? = null,
    @SerialName("optionMannequinInfo") val optionMannequinInfo: OptionMannequinInfoDto? = null,
    @SerialName("discountInfo") val discountInfo: DiscountInfoDto? = null,
    @SerialName("optionChildMannequinInfo") val optionChildMannequinInfo: OptionChildMannequinInfoDto? = null,
    @SerialName("optionPlusMannequinInfo") val optionPlusMannequinInfo: OptionPlusMannequinInfoDto? = null,
    @SerialName("percentDiscountInfo") val percentDiscountInfo: PercentDiscountInfoDto? = null,
    @SerialName("optionDescriptions") val optionDescriptions: List<OptionDescriptionDto?>? = null,
    @SerialName("isActiveSeason") val isActiveSeason: Boolean? = null,
    @SerialName("isCommentFieldActive") val isCommentFieldActive: Boolean? = null,
    @SerialName("color") val color: String? = null,
    @SerialName("lowestPriceInLastMonth") val lowestPriceInLastMonth: Double? = null,
    @SerialName("amountInfoDto") val amountInfoDto: AmountInfoDto? = null,
    @SerialName("productEventInfo") val productEventInfo: ProductEventInfoDto? = null,
    @SerialName("optionCareInstructionList") val optionCareInstructionList: List<OptionCareInstructionsDto?>? = null,
    @SerialName("optionCareInstructionsTitle") val optionCareInstructionsTitle: String? = null,
    @SerialName("optionCareInstructionsUrl") val optionCareInstructionsUrl: String? = null
)
