// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// a product that a story's product layers show, as the app's product feed fills it in.
package com.fentavio.peltedor.data.managers.product

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

@Serializable
data class STRProductItem(
    val productId: String,
    val productGroupId: String,
    val title: String,
    val url: String,
    val desc: String?,
    val price: Float,
    val salesPrice: Float? = null,
    val currency: String,
    val imageUrls: List<String>?,
    val variants: List<STRProductVariant>,
    val ctaText: String? = null,
    var wishlist: Boolean? = null,
    val accountId: Int? = null,
    val id: String? = null,
    val availability: String? = null,
    val formattedPrice: String? = null,
    val formattedSalesPrice: String? = null,
) {
    /** Writes the product as an event's products entry, with the language, country and quantity given. */
    fun serialize(builder: JsonObjectBuilder, language: String?, country: String?, quantity: Int?) {
        builder.put("product_id", productId)
        builder.put("product_group_id", productGroupId)
        builder.put("title", title)
        builder.put("price", price)
        builder.put("sales_price", salesPrice)
        builder.put("currency", currency)
        builder.put("language", language)
        builder.put("country", country)
        if (quantity != null) builder.put("quantity", quantity)
    }
}
