package favorite.model

import kotlinx.serialization.Serializable

/**
 * An entry of a favourites list as the server sends it: the product's model and option (colour),
 * its name, brand, colour, image and prices as the list's cards show them.
 */
@Serializable
class FavoriteGoodsDto(
    val modelId: Long? = null,
    val optionId: Long? = null,
    val title: String? = null,
    val brandName: String? = null,
    val colorTitle: String? = null,
    val imageUrl: String? = null,
    val productPrice: String? = null,
    val discountedPrice: String? = null,
)
