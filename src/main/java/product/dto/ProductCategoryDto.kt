package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * subCategories holds the sub-categories (ProductSubCategoryDto, which nests itself), so a category
 * tree decodes to whatever depth the input has.
 * Every field defaults to null, so absent keys and explicit nulls decode alike.
 */
@Serializable
data class ProductCategoryDto(
    @SerialName("categoryPageImageUrl")
    val categoryPageImageUrl: String? = null,
    @SerialName("color")
    val color: String? = null,
    @SerialName("homePageImageUrl")
    val homePageImageUrl: String? = null,
    @SerialName("id")
    val id: Long? = null,
    @SerialName("isOutlet")
    val isOutlet: Boolean? = null,
    @SerialName("order")
    val order: Int? = null,
    @SerialName("subCategories")
    val subCategories: List<ProductSubCategoryDto?>? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("isSegmented")
    val isSegmented: Boolean? = null,
    @SerialName("isEventSent")
    val isEventSent: Boolean? = null,
    @SerialName("productGroupId")
    val productGroupId: Long? = null,
    @SerialName("hasGetAllButton")
    val hasGetAllButton: Boolean? = null,
    @SerialName("contentDesc")
    val contentDesc: String? = null,
)
