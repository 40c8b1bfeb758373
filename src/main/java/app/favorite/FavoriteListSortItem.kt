/*
 * Holds one favorites sort option; every field is nullable and defaults to null.
 */
package app.favorite

data class FavoriteListSortItem(
    val name: String? = null,
    val key: String? = null,
    val value: String? = null,
    val id: Long? = null,
    val isSelected: Boolean? = null,
    val isActive: Boolean? = null
)
