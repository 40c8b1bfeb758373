/*
 * Holds a size's id, text value and display order, all nullable.
 */
package recommendations

import kotlinx.serialization.Serializable

@Serializable
data class Size(
    val sizeId: Long? = null,
    val value: String? = null,
    val displayOrder: Int? = null
) {

    companion object
}
