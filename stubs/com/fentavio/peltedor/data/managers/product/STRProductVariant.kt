// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// one variant (a size, a colour, ...) of a story's product.
package com.fentavio.peltedor.data.managers.product

import kotlinx.serialization.Serializable

@Serializable
data class STRProductVariant(
    val name: String,
    val value: String,
    val key: String,
    val order: Int? = null,
    val isEnabled: Boolean = true,
    val sourceType: VariantSourceType,
)
