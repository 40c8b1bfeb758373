package pelriro.model

import kotlinx.serialization.Serializable

/**
 * Encoding goes through ProductSerializer. Every property defaults to null.
 */
@Serializable(with = ProductSerializer::class)
data class Product(
    val productCategoryId: Long? = null,
    val retailerSKU: Int? = null,
    val productId: Long? = null,
    val questionTypeId: Long? = null,
    val relativeImageURL: String? = null
) {
    /** The picture's path under its serial name, as ProductSerializer writes it. */
    val relativeImageURLFull: String? get() = relativeImageURL
}
