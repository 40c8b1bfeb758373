/*
 * Serializable category tree node in which every property is optional and null by default.
 * subCategories nests further nodes, which may themselves be null. Construction is limited to the
 * module through the internal constructor.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
public data class ProductSubCategoryDto internal constructor(val type: String? = null, val categoryPageImageUrl: String? = null, val color: String? = null, val homePageImageUrl: String? = null, val id: Long? = null, val isOutlet: Boolean? = null, val isSegmented: Boolean? = null, val order: Int? = null, val subCategories: List<ProductSubCategoryDto?>? = null, val title: String? = null, val productGroupId: Long? = null, val hasGetAllButton: Boolean? = null)
