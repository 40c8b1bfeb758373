/*
 * Carries one item's event attributes as a single serializable value: identifiers and names,
 * brand, five category levels, list and variant details, location, price, discount, quantity,
 * position index and twenty numbered string dimensions.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProductEventInfoDto(
    val itemId: String? = null,
    val itemName: String? = null,
    val affiliation: String? = null,
    val coupon: String? = null,
    val discount: Double? = null,
    val index: Int? = null,
    val itemBrand: String? = null,
    val itemCategory: String? = null,
    val itemCategory2: String? = null,
    val itemCategory3: String? = null,
    val itemCategory4: String? = null,
    val itemCategory5: String? = null,
    val itemListId: String? = null,
    val itemListName: String? = null,
    val itemVariant: String? = null,
    val locationId: String? = null,
    val price: Double? = null,
    val quantity: Long? = null,
    val dimension1: String? = null,
    val dimension2: String? = null,
    val dimension3: String? = null,
    val dimension4: String? = null,
    val dimension5: String? = null,
    val dimension6: String? = null,
    val dimension7: String? = null,
    val dimension8: String? = null,
    val dimension9: String? = null,
    val dimension10: String? = null,
    val dimension11: String? = null,
    val dimension12: String? = null,
    val dimension13: String? = null,
    val dimension14: String? = null,
    val dimension15: String? = null,
    val dimension16: String? = null,
    val dimension17: String? = null,
    val dimension18: String? = null,
    val dimension19: String? = null,
    val dimension20: String? = null
)
