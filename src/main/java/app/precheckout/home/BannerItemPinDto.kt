package app.precheckout.home

import kotlinx.serialization.Serializable

/**
 * A pin on a home banner image (Item.points): where it sits and the product option it opens, as
 * ModelMapper.toComponent reads it into BannerItemPinUiModel.
 */
@Serializable
data class BannerItemPinDto(
    val posX: Int? = null,
    val posY: Int? = null,
    val modelId: Long? = null,
    val optionId: Long? = null
)
