package app.shop.model

import kotlinx.serialization.Serializable

/** The look's images in the two sizes the shop-the-look screen shows. */
@Serializable
data class ImageURLList(
    val extraLargeImageUrl: List<String>? = null,
    val smallImageUrl: List<String>? = null,
)
