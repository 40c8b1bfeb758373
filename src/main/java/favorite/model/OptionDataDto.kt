/*
 * Serializable trio of nullable Long identifiers, each null when absent from the input.
 */
package favorite.model

import kotlinx.serialization.Serializable

@Serializable
data class OptionDataDto(
    val optionId: Long? = null,
    val supplierId: Long? = null,
    val optionRef: Long? = null
) {
    companion object
}
