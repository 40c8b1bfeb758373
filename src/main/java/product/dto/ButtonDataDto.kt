/*
 * Holds optional button state: an active flag, its text and a numeric type.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class ButtonDataDto(
    val active: Boolean? = null,
    val text: String? = null,
    val type: Int? = null
)
