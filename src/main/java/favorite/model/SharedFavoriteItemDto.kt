package favorite.model

import kotlinx.serialization.Serializable

/**
 * An entry of a favourites list as the server sends it: the product's model and colour, its name,
 * brand, colour name, image and prices, as a shared list's cards show them.
 */
@Serializable
class SharedFavoriteItemDto(
    val modelId: Long? = null,
    val optionId: Long? = null,
    val title: String? = null,
    val brandName: String? = null,
    val colorTitle: String? = null,
    val imageUrl: String? = null,
    val productPrice: String? = null,
    val discountedPrice: String? = null,
)
