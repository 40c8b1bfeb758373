/*
 * One option of a filter; every field is nullable and defaults to null.
 */
package quarelin

data class NorbeVelFilterItem(
    val id: Long? = null,
    val name: String? = null,
    val isSelect: Boolean? = null,
    val itemCount: Int? = null,
)
