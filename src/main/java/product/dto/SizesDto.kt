/*
 * Holds an optional size entry with an id, a display order, a label value and a data flag.
 */
package product.dto

@kotlinx.serialization.Serializable
data class SizesDto(
    val id: Long? = null,
    val displayOrder: Int? = null,
    val value: String? = null,
    val hasData: Boolean? = null
) {
    companion object
}
