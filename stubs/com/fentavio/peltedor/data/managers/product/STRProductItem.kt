// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// a product that a story's product layers show, as the app's product feed fills it in.
package com.fentavio.peltedor.data.managers.product

import kotlinx.serialization.Serializable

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
)
