/*
 * Holds a product record whose thirteen fields are all nullable and default to null, so
 * kotlinx.serialization can decode it from input that leaves out any of them; imageUrls and
 * variants are mutable collections.
 */
package app.peltedor.model

import kotlinx.serialization.Serializable

@Serializable
data class FallbackProduct(
    var id: String? = null,
    var accountId: Int? = null,
    var productId: String? = null,
    var productGroupId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var url: String? = null,
    var imageUrls: ArrayList<String>? = null,
    var price: Double? = null,
    var salesPrice: Double? = null,
    var priceCurrency: String? = null,
    var availability: String? = null,
    var variants: List<HashMap<String, String?>>? = null
)
