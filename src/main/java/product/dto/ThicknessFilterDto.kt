/*
 * Holds an active flag, a title, a quantity and two property ids, each of which is null when
 * absent.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class ThicknessFilterDto(
    val isActive: Boolean? = null,
    val title: String? = null,
    val quantity: Int? = null,
    val propertyId: Long? = null,
    val propertyValueId: Long? = null
)
